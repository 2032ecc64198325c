package app.music.db

import io.realm.RealmResults

fun ClearCacheCoroutine() {
    val activePlaylistRecordList: RealmResults<ActivePlaylistName> = PlaylistDatabase.getRealm().a(ActivePlaylistName::class)
    val realm = PlaylistDatabase.getRealm().a
    // Realm allows deleteAllFromRealm only inside an open write transaction.
    realm.beginTransaction()
    activePlaylistRecordList.deleteAllFromRealm()
    realm.commitTransaction()
}
