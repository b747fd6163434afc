/*
 * Stand-in for Realm Java (io.realm), written for this project: it keeps objects in memory only.
 * Listener for RealmResults.addChangeListener: called on the main looper after a committed write
 * transaction changed the rows of the results it was added to. Single-object listeners do not exist.
 */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
