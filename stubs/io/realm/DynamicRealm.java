/*
 * Stand-in for Realm Java (io.realm), written for this project: it keeps objects in memory only.
 * DynamicRealm here only gives access to the store's schema model: it is what a RealmMigration
 * receives, and getInstance lets a test read or prepare a store's schema. Dynamic objects, queries
 * and transactions on it are not offered; schema edits take effect at once (no rollback).
 */
package io.realm;

/**
 * DynamicRealm is not Closeable here, unlike Realm's, so there is no close().
 */
public class DynamicRealm {
    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    /** Opens the store of that configuration's name without migrating it (a fresh store records the version). */
    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(RealmStore.open(configuration, false));
    }

    public RealmSchema getSchema() {
        return store.schema;
    }

    /** The schema version recorded for the store. */
    public long getVersion() {
        return store.version();
    }
}
