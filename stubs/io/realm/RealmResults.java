/*
 * Stand-in for Realm Java (io.realm), written for this project: it keeps objects in memory only.
 * RealmResults is a read-only List of copies of the rows a query matched. It is a snapshot, except
 * while it has change listeners: then after each committed transaction that changes its rows (rows
 * added, removed or replaced) it takes the fresh rows and calls its listeners, posted to the main
 * looper. Changing a returned object changes nothing stored. No sorting, aggregates, or async.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmStore store;
    private final RealmQuery<E> query;
    private List<Object> rows = Collections.emptyList();   // the stored rows (identity matters)
    private List<E> copies = Collections.emptyList();       // what get() hands out
    private List<Object> lastSeen;                          // rows as of the last commit checked
    private final List<RealmChangeListener<RealmResults<E>>> listeners =
            new CopyOnWriteArrayList<RealmChangeListener<RealmResults<E>>>();

    RealmResults(RealmStore store, RealmQuery<E> query, List<Object> rows) {
        this.store = store;
        this.query = query;
        take(rows);
        lastSeen = this.rows;
    }

    @Override
    public E get(int index) {
        return copies.get(index);
    }

    @Override
    public int size() {
        return copies.size();
    }

    /** Deletes these rows from the store; needs a write transaction. True if any row was deleted. */
    public boolean deleteAllFromRealm() {
        boolean deleted = store.delete(query.modelClass(), rows);
        take(Collections.emptyList());
        return deleted;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        listeners.add(listener);
        store.observe(this);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        store.unobserve(this);
    }

    /** Called by the store (holding its lock) after a commit: the update to post, or null if the rows did not change. */
    Runnable changedBy(RealmStore committedStore) {
        final List<Object> fresh = query.match(committedStore.committedRows(query.modelClass()));
        if (sameRows(fresh, lastSeen)) {
            return null;
        }
        lastSeen = fresh;
        return new Runnable() {
            @Override
            public void run() {
                take(fresh);
                for (RealmChangeListener<RealmResults<E>> listener : listeners) {
                    listener.onChange(RealmResults.this);
                }
            }
        };
    }

    @SuppressWarnings("unchecked")
    private void take(List<Object> newRows) {
        List<E> newCopies = new ArrayList<E>(newRows.size());
        for (Object row : newRows) {
            newCopies.add((E) RealmStore.copy(row));
        }
        rows = new ArrayList<Object>(newRows);
        copies = Collections.unmodifiableList(newCopies);
    }

    private static boolean sameRows(List<Object> a, List<Object> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) != b.get(i)) {
                return false;
            }
        }
        return true;
    }
}
