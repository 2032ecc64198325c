/*
 * Stores uniqueName as a fresh ActivePlaylistName, deleting entries with the same value first
 * inside one transaction, so the value ends up stored once.
 */
package app.music.db

import org.bson.types.ObjectId

fun RunInTransactionCoroutine(uniqueName: String) {
    val realm = PlaylistDatabase.getRealm().realm
    realm.beginTransaction()
    // delete old name since we have a new one
    val oldEntries = realm.where(ActivePlaylistName::class.java).equalTo("value", uniqueName).findAll()
    oldEntries.deleteAllFromRealm()
    val entry: ActivePlaylistName = realm.createObject(ActivePlaylistName::class.java, ObjectId())
    entry.value = uniqueName
    realm.insertOrUpdate(entry)
    realm.commitTransaction()
}
