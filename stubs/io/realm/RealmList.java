/*
 * Stand-in for Realm Java (io.realm), written for this project: it keeps objects in memory only.
 * RealmList is a plain ArrayList. When its owner is stored, the list is copied element by element
 * (model objects deep-copied, Integer/String/... values kept). It is never a live, managed list.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    private static final long serialVersionUID = 1L;

    /**
     * Only the empty constructor exists; Realm's RealmList also takes initial elements.
     */
    public RealmList() {
        super();
    }
}
