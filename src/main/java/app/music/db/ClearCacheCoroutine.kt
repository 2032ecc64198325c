/*
 * Deletes all ActivePlaylistName records; the delete runs inside a write transaction opened on the
 * store's underlying realm.
 */
package app.music.db

import io.realm.RealmResults

fun ClearCacheCoroutine() {
    val searchHistory: RealmResults<ActivePlaylistName> = PlaylistDatabase.getRealm().findAll(ActivePlaylistName::class)
    val realm = PlaylistDatabase.getRealm().realm
    realm.beginTransaction()
    searchHistory.deleteAllFromRealm()
    realm.commitTransaction()
}
