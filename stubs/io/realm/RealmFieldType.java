/*
 * Stand-in for Realm Java (io.realm), written for this project: it keeps objects in memory only.
 * Field types of the stand-in's schema model, as RealmObjectSchema.getFieldType reports them.
 * Only the kinds the stand-in's addField/addRealmObjectField/addRealmListField can create are listed
 * (no binary, date, decimal, object id, dictionary, set or linking-objects types).
 */
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, FLOAT, DOUBLE,
    OBJECT, LIST,
    INTEGER_LIST, BOOLEAN_LIST, STRING_LIST, FLOAT_LIST, DOUBLE_LIST
}
