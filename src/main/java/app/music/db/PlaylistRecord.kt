package app.music.db

// The earlier names of this class and of its track type
import app.music.db.MediaItem as RawModel
import app.music.db.PlaylistRecord as PlaylistModel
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
    @SerializedName("id")
    var id: Long = 0L
    @SerializedName("name")
    var name: String = ""
    @SerializedName("date")
    var date: Long = 0L
    @SerializedName("dateAdded")
    var dateAdded: Long = 0L

    @SerializedName("tracks")
    var tracks: RealmList<RawModel> = RealmList()

    /**
     * Adding to or removing from the returned list leaves tracks unchanged.
     */
    fun copiedTracks(): ArrayList<RawModel> = arrayListOf<RawModel>().apply { addAll(tracks.toList()) };

    // Copies the id and name from another playlist; other objects are ignored.
    open fun copyFrom(o: Any) {
        // _id, date and tracks keep this playlist's current values.
        if (o is PlaylistModel) {
            this.id = o.id;
            this.name = o.name;
        }
    }

    fun rename(newName: String) {
        this.name = newName;
    }
}
