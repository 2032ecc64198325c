package app.music.db

import org.bson.types.ObjectId

fun RunInTransactionCoroutine(uniqueName: String) {
    val realm = PlaylistDatabase.getRealm().realm
    // Delete and create commit together in one transaction.
    realm.beginTransaction()
    // delete old name since we have a new one
    val activePlaylistRecordList = realm.where(ActivePlaylistName::class.java).equalTo("value", uniqueName).findAll()
    activePlaylistRecordList.deleteAllFromRealm()
    // Each call gets a fresh ObjectId key, so duplicates of uniqueName are deleted beforehand.
    val playlistRecord: ActivePlaylistName = realm.createObject(ActivePlaylistName::class.java, ObjectId())
    playlistRecord.value = uniqueName
    realm.insertOrUpdate(playlistRecord)
    realm.commitTransaction()
}
