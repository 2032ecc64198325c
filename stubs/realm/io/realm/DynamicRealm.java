// Stand-in for realm-java's DynamicRealm, written for this app (see Realm): the handle a
// RealmMigration receives. Fields missing from an older file load with their defaults, so the
// app's migration needs no schema operations and this type has none.
package io.realm;

/**
 * Has nothing to call, unlike realm-java's DynamicRealm, which offers getSchema and string-named
 * queries.
 */
public final class DynamicRealm {
    DynamicRealm() {
    }
}
