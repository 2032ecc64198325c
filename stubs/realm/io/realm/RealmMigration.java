// Stand-in for realm-java's RealmMigration, written for this app (see Realm): called when a stored
// file has an older schema version than the configuration asks for.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
