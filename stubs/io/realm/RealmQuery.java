/*
 * Stand-in for Realm Java (io.realm), written for this project: it keeps objects in memory only.
 * A query on one model class: equalTo conditions (all must hold) on the class's own fields, read by
 * reflection; findAll() gives the matching rows in insertion order. There is no sorting, no other
 * condition, no field paths into linked objects, no async query and no findFirst.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private final RealmStore store;
    private final Class<E> modelClass;
    private final List<Field> fields = new ArrayList<Field>();
    private final List<Object> values = new ArrayList<Object>();

    RealmQuery(RealmStore store, Class<E> modelClass) {
        this.store = store;
        this.modelClass = modelClass;
    }

    /**
     * Only the String overload exists. Realm's equalTo also takes Integer, Long, Boolean and other
     * types, and a Case argument for strings.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<E>(store, this, match(store.rows(modelClass)));
    }

    Class<E> modelClass() {
        return modelClass;
    }

    /** The rows (stored objects) among these that meet every condition. */
    List<Object> match(List<Object> rows) {
        List<Object> matching = new ArrayList<Object>();
        for (Object row : rows) {
            boolean all = true;
            for (int i = 0; i < fields.size() && all; i++) {
                all = same(RealmStore.read(fields.get(i), row), values.get(i));
            }
            if (all) {
                matching.add(row);
            }
        }
        return matching;
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        fields.add(RealmStore.field(modelClass, fieldName));
        values.add(value);
        return this;
    }

    private static boolean same(Object stored, Object wanted) {
        if (isIntegral(stored) && isIntegral(wanted)) {
            return ((Number) stored).longValue() == ((Number) wanted).longValue();
        }
        return Objects.equals(stored, wanted);
    }

    private static boolean isIntegral(Object o) {
        return o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte;
    }
}
