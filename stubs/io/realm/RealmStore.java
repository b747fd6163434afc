/*
 * Stand-in for Realm Java (io.realm), written for this project: it keeps objects in memory only.
 * RealmStore is the stand-in's own "file" for one configuration name (not a Realm class): the
 * committed rows per model class, the copy being written during a transaction, the write lock,
 * the recorded schema version, the schema model, and the results that have change listeners.
 * Rows are deep copies of what was inserted; nested model objects and RealmLists are kept inside
 * their owner's row (they are not rows of their own class). Nothing outlives the process.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Maps each configuration name to one shared store that lasts until the process ends: open creates
 * or migrates it under the store's lock, begin copies the committed tables into a working set held
 * under a reentrant write lock, write and delete change only that set, commit swaps it in and then
 * runs the listener callbacks, and cancel drops it. Reads return a new list on each call, taken at
 * that moment.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<String, RealmStore>();

    final RealmSchema schema = new RealmSchema();
    private long version = -1; // the "on-disk" schema version; -1 while the store is fresh
    private Map<Class<?>, List<Object>> committed = new HashMap<Class<?>, List<Object>>();
    private Map<Class<?>, List<Object>> working; // the rows being written, during a transaction
    private final ReentrantLock writeLock = new ReentrantLock();
    private final List<RealmResults<?>> observed = new ArrayList<RealmResults<?>>();

    /** The store of the configuration's name; records a fresh store's version, migrates an older one if asked. */
    static RealmStore open(RealmConfiguration configuration, boolean migrate) {
        RealmStore store;
        synchronized (STORES) {
            store = STORES.get(configuration.getRealmFileName());
            if (store == null) {
                store = new RealmStore();
                STORES.put(configuration.getRealmFileName(), store);
            }
        }
        long wanted = configuration.getSchemaVersion();
        synchronized (store) {
            if (store.version < 0) {
                store.version = wanted;
            } else if (migrate && store.version > wanted) {
                throw new IllegalArgumentException("Provided schema version " + wanted
                        + " is less than last set version " + store.version + ".");
            } else if (migrate && store.version < wanted) {
                RealmMigration migration = configuration.getMigration();
                if (migration == null) {
                    throw new IllegalStateException("Migration is required from schema version " + store.version
                            + " to " + wanted + ", but " + configuration + " has no migration");
                }
                migration.migrate(new DynamicRealm(store), store.version, wanted);
                store.version = wanted;
            }
        }
        return store;
    }

    /** Forgets rows, schema, version and listeners of that configuration's store (Realm.deleteRealm). */
    static boolean delete(RealmConfiguration configuration) {
        RealmStore store;
        synchronized (STORES) {
            store = STORES.get(configuration.getRealmFileName());
        }
        if (store == null) {
            return false;
        }
        synchronized (store) {
            store.committed = new HashMap<Class<?>, List<Object>>();
            store.working = null;
            store.version = -1;
            store.schema.clear();
            store.observed.clear();
            while (store.writeLock.isHeldByCurrentThread()) {
                store.writeLock.unlock();
            }
        }
        return true;
    }

    synchronized long version() {
        return version;
    }

    // ---- transactions ----

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void begin() {
        if (inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        writeLock.lock(); // another thread's transaction makes this one wait, as in Realm
        synchronized (this) {
            working = new HashMap<Class<?>, List<Object>>();
            for (Map.Entry<Class<?>, List<Object>> table : committed.entrySet()) {
                working.put(table.getKey(), new ArrayList<Object>(table.getValue()));
            }
        }
    }

    void commit() {
        requireTransaction();
        final List<Runnable> notifications = new ArrayList<Runnable>();
        synchronized (this) {
            committed = working;
            working = null;
            for (RealmResults<?> results : observed) {
                Runnable notification = results.changedBy(this);
                if (notification != null) {
                    notifications.add(notification);
                }
            }
        }
        writeLock.unlock();
        if (!notifications.isEmpty()) {
            // All callbacks go to the main looper, whereas Realm delivers each change on the
            // looper of the thread that added the listener.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (Runnable notification : notifications) {
                        notification.run();
                    }
                }
            });
        }
    }

    void cancel() {
        requireTransaction();
        synchronized (this) {
            working = null;
        }
        writeLock.unlock();
    }

    private void requireTransaction() {
        if (!inTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- rows ----

    /** The rows of a class as this thread sees them: its own transaction's rows, else the committed ones. */
    synchronized List<Object> rows(Class<?> modelClass) {
        return rowsOf(inTransaction() && working != null ? working : committed, modelClass);
    }

    synchronized List<Object> committedRows(Class<?> modelClass) {
        return rowsOf(committed, modelClass);
    }

    private static List<Object> rowsOf(Map<Class<?>, List<Object>> tables, Class<?> modelClass) {
        List<Object> table = tables.get(modelClass);
        return table == null ? new ArrayList<Object>() : new ArrayList<Object>(table);
    }

    /** Adds a row (already a private copy); with update, a row with the same @PrimaryKey value is replaced. */
    void write(Object row, boolean update) {
        requireTransaction();
        Field key = primaryKey(row.getClass());
        synchronized (this) {
            List<Object> table = working.get(row.getClass());
            if (table == null) {
                table = new ArrayList<Object>();
                working.put(row.getClass(), table);
            }
            if (key != null) {
                Object id = read(key, row);
                for (int i = 0; i < table.size(); i++) {
                    if (Objects.equals(id, read(key, table.get(i)))) {
                        if (!update) {
                            throw new IllegalArgumentException("Primary key value already exists: " + id
                                    + " (" + row.getClass().getSimpleName() + ")");
                        }
                        table.set(i, row);
                        return;
                    }
                }
            }
            table.add(row);
        }
    }

    /** Removes these rows (compared by identity) from the transaction's rows; true if any was there. */
    boolean delete(Class<?> modelClass, List<Object> rows) {
        requireTransaction();
        synchronized (this) {
            List<Object> table = working.get(modelClass);
            boolean removed = false;
            for (Object row : rows) {
                for (int i = 0; table != null && i < table.size(); i++) {
                    if (table.get(i) == row) {
                        table.remove(i);
                        removed = true;
                        break;
                    }
                }
            }
            return removed;
        }
    }

    synchronized void observe(RealmResults<?> results) {
        if (!observed.contains(results)) {
            observed.add(results);
        }
    }

    synchronized void unobserve(RealmResults<?> results) {
        observed.remove(results);
    }

    // ---- reflection helpers ----

    static Field primaryKey(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    static Field field(Class<?> modelClass, String name) {
        for (Class<?> c = modelClass; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name) && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + modelClass.getSimpleName());
    }

    static Object read(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A deep copy of a model object: nested model objects and RealmLists are copied too. */
    @SuppressWarnings("unchecked")
    static <E> E copy(E model) {
        if (model == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return (E) copyValue(model, new IdentityHashMap<Object, Object>());
    }

    private static Object copyValue(Object value, IdentityHashMap<Object, Object> copies) {
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<Object>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyValue(element, copies));
            }
            return list;
        }
        if (!(value instanceof RealmObject)) {
            return value; // String, boxed numbers, Boolean, null
        }
        Object done = copies.get(value);
        if (done != null) {
            return done;
        }
        try {
            Constructor<?> constructor = value.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object copy = constructor.newInstance();
            copies.put(value, copy);
            for (Class<?> c = value.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                        f.setAccessible(true);
                        f.set(copy, copyValue(f.get(value), copies));
                    }
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + value.getClass().getName()
                    + " (a model class needs a no-argument constructor)", e);
        }
    }
}
