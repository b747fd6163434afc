/*
 * Stand-in for Realm Java (io.realm), written for this project: it keeps objects in memory only.
 * Realm.init, default configuration, getDefaultInstance/getInstance (which run the configuration's
 * migration when its schema version is above the version recorded for that store), write
 * transactions (begin/commit/cancel; a transaction works on a copy that commit publishes and cancel
 * drops; one writer at a time per store), inserting deep copies of object graphs (the *OrUpdate
 * forms replace the row with the same @PrimaryKey value), where(...) queries, and deleteRealm.
 * It does not: write files, load native code, return managed/live objects (reads are copies; change
 * them and nothing stored changes), check objects against the schema, run async or sync with a server.
 */
package io.realm;

import android.content.Context;

public class Realm implements java.io.Closeable {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmStore store;
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(RealmStore.open(configuration, true));
    }

    /** Forgets everything stored under that configuration's name. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration);
    }

    public void beginTransaction() {
        checkOpen();
        store.begin();
    }

    public void commitTransaction() {
        checkOpen();
        store.commit();
    }

    public void cancelTransaction() {
        checkOpen();
        store.cancel();
    }

    /** True while this thread has a write transaction open on this store (shared by its Realm instances). */
    public boolean isInTransaction() {
        checkOpen();
        return store.inTransaction();
    }

    @Override
    public void close() {
        closed = true;
    }


    public <E extends RealmObject> RealmQuery<E> where(Class<E> modelClass) {
        checkOpen();
        return new RealmQuery<E>(store, modelClass);
    }

    /** Stores a copy, replacing the row with the same @PrimaryKey value (without a primary key it adds a row). */
    public void insertOrUpdate(RealmObject object) {
        checkOpen();
        store.write(RealmStore.copy(object), true);
    }

    /**
     * This checks only that close() has not run. Realm also throws IllegalStateException when an
     * instance is used from a thread other than the one that opened it.
     */
    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }
}
