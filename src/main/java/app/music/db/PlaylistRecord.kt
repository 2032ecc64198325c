/*
 * Realm model of a playlist whose fields Gson reads and writes under fixed JSON keys. tracks is
 * the stored RealmList, and copiedTracks hands out a separate ArrayList of the same track objects.
 */
package app.music.db

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import org.bson.types.ObjectId

import java.util.ArrayList

open class PlaylistRecord : RealmObject() {
    /**
     * Each new instance starts with a freshly created ObjectId.
     */
    @PrimaryKey
    @SerializedName("_id")
    var _id: ObjectId = ObjectId()
    /**
     * id is separate from the primary key _id; copyFrom copies id but never _id.
     */
    @SerializedName("id")
    var id: Long = 0L
    @SerializedName("name")
    var name: String = ""
    @SerializedName("date")
    var date: Long = 0L
    @SerializedName("dateAdded")
    var dateAdded: Long = 0L

    @SerializedName("tracks")
    var tracks: RealmList<MediaItem> = RealmList()

    /**
     * Adding to or removing from the returned list leaves tracks unchanged.
     */
    fun copiedTracks(): ArrayList<MediaItem> = arrayListOf<MediaItem>().apply { addAll(tracks.toList()) };

    // Copies the id and name from another playlist; other objects are ignored.
    open fun copyFrom(other: Any) {
        // _id, date and tracks keep this playlist's current values.
        if (other is PlaylistRecord) {
            this.id = other.id;
            this.name = other.name;
        }
    }

    /**
     * On a managed Realm object this setter, like copyFrom, must run inside a write transaction,
     * or Realm throws IllegalStateException.
     */
    fun rename(newName: String) {
        this.name = newName;
    }
}
