/*
 * Stand-in for Realm Java (io.realm), written for this project: it keeps objects in memory only.
 * Attribute for RealmObjectSchema.addField. Only REQUIRED is offered (the only one the project
 * uses): the field is created not nullable. Indexes and primary keys are not modelled in the schema.
 */
package io.realm;

public enum FieldAttribute {
    /**
     * Realm's enum also has INDEXED and PRIMARY_KEY.
     */
    REQUIRED
}
