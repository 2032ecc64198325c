// Stand-in for realm-java's RealmObject, written for this app (see Realm). A managed object is the
// live Java object held by its Realm; the fields below are the store's own and are never saved.
package io.realm;

/**
 * Fields can still be read after deletion or close here, while realm-java throws on such access.
 */
public abstract class RealmObject implements RealmModel {
    transient Realm realm;
    transient boolean deleted;

    /** Unmanaged objects are valid; managed ones until deleted or their Realm is closed. */
    public final boolean isValid() {
        return realm == null || (!deleted && !realm.closed);
    }

    /** Deletes this object from its Realm (inside a write transaction), unlinking it from lists. */
    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm.");
        }
        if (deleted) {
            throw new IllegalStateException("Object is no longer valid to operate on.");
        }
        realm.delete(this);
    }
}
