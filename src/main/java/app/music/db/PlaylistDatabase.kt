package app.music.db

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.a1
import com.google.android.db.a
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object PlaylistDatabase {


    const val FAVS_PLAYLIST = "My Favorites"
    const val RECENTLY_PLAYED_PLAYLIST = "Recently Played"
    /**
     * Built from DatabaseProvider on first access, then reused.
     */
    private val database by lazy(DatabaseProvider)
    /**
     * SupervisorJob keeps one failed launch from cancelling the others; Main.immediate runs at
     * once when already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    init {
        // Runs once, when PlaylistDatabase is first touched.
        scope.launch(block = DefaultPlaylistsAction())
    }

    fun addTracks(tracks: List<MediaItem>?, playlistInterface: ((PlaylistRecord) -> Unit)?) {
        scope.launch(block = AddTracksToFavoritesDatabaseAlternate(tracks, playlistInterface))

    }

    fun addTracksToPlaylist(tracks: List<MediaItem>, playlistModel: PlaylistRecord, playlistInterface: ((PlaylistRecord) -> Unit)?){
        scope.launch(block = CopyTracksAndNotify(playlistModel, tracks, playlistInterface))
    }

    fun createPlaylist(name: String, playlistInterface: ((PlaylistRecord) -> Unit)?) {

        scope.launch(block = {
            val playlistToAdd = database.c(PlaylistRecord::class) {
                this.name = name
                this.date = System.currentTimeMillis()
                this.dateAdded = System.currentTimeMillis()
            }
            Handler(Looper.getMainLooper()).postDelayed(CallbackRunnable(playlistInterface, playlistToAdd!!, 1), 1)
        })


    }

    fun replaceAllTracks(playlistRecordList: List<MediaItem>?, playlistInterface: ((PlaylistRecord) -> Unit)?) {
        scope.launch(block = AddTracksToFavoritesAsyncAlternate(playlistRecordList, playlistInterface))
    }



    /**
     * Creates with InitPlaylist only when no record has this id, so repeated calls return one
     * record.
     */
    fun getOrCreatePlaylist(id: Long, name: String): PlaylistRecord {
        return database.b(PlaylistRecord::class).equalTo("id", id).findFirst() ?: database.c(PlaylistRecord::class, InitPlaylist(id, name))
    }

    fun getRealm(): a {
        return database
    }

    fun updatePlaylist(id: Long, playlistInterface: ((PlaylistRecord, List<MediaItem>) -> Unit)?) {

        scope.launch(block = LoadPlaylistById(id, playlistInterface))
    }

    /**
     * This block only reads favourites; the result goes with toggleTrack to a1.
     */
    fun toggleFavorite(track: MediaItem, toggleTrack: ((Ref.BooleanRef) -> Unit)?){
        scope.launch(block = {
            val matchingTracks = database.b(MediaItem::class).equalTo("id", track.id).findAll()

            val favorites = getOrCreatePlaylist(-1991, FAVS_PLAYLIST).tracks
            val isFavorite = Ref.BooleanRef()
                matchingTracks.forEach {
                // True if any stored item with this id is in favourites.
                if(favorites.contains(it)){
                    isFavorite.element = true
                }
            }
            Handler(Looper.getMainLooper()).postDelayed(a1(toggleTrack, 9, isFavorite), 1)
        })
    }
}
