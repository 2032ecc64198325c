package app.music.db

import android.os.Handler
import android.os.Looper
import com.google.android.db.RealmStore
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
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    init {
        // Runs once, when PlaylistDatabase is first touched.
        scope.launch(block = DefaultPlaylistsAction())
    }

    fun addTracks(tracks: List<MediaItem>?, playlistInterface: ((PlaylistRecord) -> Unit)?) {
        scope.launch(block = AddTracksToFavoritesDatabaseAlternate(tracks, playlistInterface))

    }

    fun addTracksToPlaylist(tracks: List<MediaItem>, playlist: PlaylistRecord, playlistInterface: ((PlaylistRecord) -> Unit)?){
        scope.launch { CopyTracksAndNotify(playlist, tracks, playlistInterface ?: {}) }
    }

    fun createPlaylist(name: String, playlistInterface: ((PlaylistRecord) -> Unit)?) {

        scope.launch(block = {
            val playlistToAdd = database.createAndInit(PlaylistRecord::class) {
                this.id = newPlaylistId()
                this.name = name
                this.date = System.currentTimeMillis()
                this.dateAdded = System.currentTimeMillis()
            }
            Handler(Looper.getMainLooper()).postDelayed(CallbackRunnable(playlistInterface, playlistToAdd, 1), 1)
        })


    }

    fun replaceAllTracks(tracks: List<MediaItem>?, playlistInterface: ((PlaylistRecord) -> Unit)?) {
        scope.launch(block = AddTracksToFavoritesAsyncAlternate(tracks, playlistInterface))
    }



    /**
     * Creates with InitPlaylist only when no record has this id, so repeated calls return one
     * record.
     */
    fun getOrCreatePlaylist(id: Long, name: String): PlaylistRecord {
        return database.query(PlaylistRecord::class).equalTo("id", id).findFirst() ?: database.createAndInit(PlaylistRecord::class, InitPlaylist(id, name))
    }

    /**
     * A user playlist's id: one above every id in use, so ids stay distinct and >= 0.
     */
    fun newPlaylistId(): Long {
        return (database.findAll(PlaylistRecord::class).maxOfOrNull { it.id } ?: -1L).coerceAtLeast(-1L) + 1
    }

    fun getRealm(): RealmStore {
        return database
    }

    /**
     * Loads the playlist with this id and a copy of its tracks; nothing is called back when no
     * playlist has this id.
     */
    fun updatePlaylist(id: Long, playlistInterface: ((PlaylistRecord, MutableList<MediaItem>) -> Unit)?) {

        scope.launch {
            LoadPlaylistById(id) { playlist, tracks ->
                if (playlist != null && tracks != null) playlistInterface?.invoke(playlist, tracks)
            }
        }
    }

    /**
     * Posts the playlists to callback: all of them when includeDefaults is true, else only the
     * user's (id >= 0).
     */
    fun loadPlaylists(includeDefaults: Boolean, callback: (ArrayList<PlaylistRecord>) -> Unit) {
        scope.launch { LoadPlaylists(includeDefaults, callback) }
    }

    /**
     * Adds the tracks to each of the playlists (skipping those it holds), then calls callback once.
     */
    fun addTrack(playlists: List<PlaylistRecord>, tracks: List<MediaItem>, callback: (() -> Unit)?) {
        scope.launch { AddTracksToAllPlaylists(playlists, tracks, callback) }
    }

    fun addTracksToDownloads(tracks: List<MediaItem>, callback: (PlaylistRecord) -> Unit) {
        scope.launch { AddTracksToDownloads(tracks, callback) }
    }

    /**
     * Adds the tracks to Recently Played.
     */
    fun update(tracks: List<MediaItem>, callback: (PlaylistRecord) -> Unit) {
        scope.launch { AddToRecentlyPlayed(tracks, callback) }
    }

    /**
     * Removes the tracks from the given playlist.
     */
    fun update(playlist: PlaylistRecord, tracks: List<MediaItem>, callback: ((PlaylistRecord) -> Unit)?) {
        scope.launch { AddTracksToFavoritesAsync(tracks, callback, playlist) }
    }

    /**
     * This block only reads favourites; the result is posted to callback on the main looper.
     */
    fun toggleFavorite(track: MediaItem, callback: ((Boolean) -> Unit)?){
        scope.launch(block = {
            val matchingTracks = database.query(MediaItem::class).equalTo("id", track.id).findAll()

            val favorites = getOrCreatePlaylist(-1991, FAVS_PLAYLIST).tracks
            val isFavorite = Ref.BooleanRef()
                matchingTracks.forEach {
                // True if any stored item with this id is in favourites.
                if(favorites.contains(it)){
                    isFavorite.element = true
                }
            }
            Handler(Looper.getMainLooper()).postDelayed({ callback?.invoke(isFavorite.element) }, 1)
        })
    }
}
