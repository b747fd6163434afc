/*
 * Stand-in for Realm Java (io.realm), written for this project: it keeps objects in memory only.
 * A migration is called by Realm.getInstance/getDefaultInstance when the configuration's schema
 * version is higher than the version the stand-in recorded for that configuration's name. It edits
 * the stand-in's schema model (DynamicRealm.getSchema()); no stored rows are converted.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
