/*
 * Stand-in for Realm Java (io.realm), written for this project: it keeps objects in memory only.
 * RealmSchema is an in-memory model of a store's classes (class name -> RealmObjectSchema), kept per
 * configuration name and edited by migrations through DynamicRealm.getSchema(). It is not derived
 * from the model classes and the stand-in does not check stored objects against it; classes are
 * never renamed or removed (nothing calls that).
 */
package io.realm;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps its classes in insertion order under this object's lock, and clear is how a deleted store
 * drops them, so a reopened store starts with an empty schema.
 */
public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<String, RealmObjectSchema>();

    RealmSchema() {
    }

    /** Adds an empty class; throws IllegalArgumentException if it already exists. */
    public synchronized RealmObjectSchema create(String className) {
        if (className == null || className.isEmpty()) {
            throw new IllegalArgumentException("A class name is required");
        }
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }

    /** The class of that name, or null if the schema has none. */
    public synchronized RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public synchronized boolean contains(String className) {
        return classes.containsKey(className);
    }

    synchronized void clear() {
        classes.clear();
    }
}
