/*
 * Realm migration whose migrate changes nothing, whatever old and new version numbers it is
 * handed.
 */
package app.music.db

import io.realm.DynamicRealm
import io.realm.RealmMigration

/**
 * The database's migration to schema version 2, which added PlaylistRecord.dateAdded. Fields an
 * older file lacks load with their defaults, so moving up needs no step of its own.
 */
object PlaylistMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
    }
}
