/*
 * Stand-in for Realm Java (io.realm), written for this project: it keeps objects in memory only.
 * RealmObject is the base class of the model classes. Here it carries nothing: stored objects are
 * deep copies kept by the stand-in, so a model instance is never "managed" or "live", and
 * isValid/deleteFromRealm/addChangeListener on single objects are not offered (nothing calls them).
 */
package io.realm;

public abstract class RealmObject {
}
