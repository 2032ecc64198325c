package app.music.db

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.ObjectId
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

import java.util.ArrayList

open class PlaylistModel : RealmObject {
    /**
     * Each new instance starts with a freshly created ObjectId.
     */
    @SerializedName("_id")
    var _id: ObjectId = ObjectId.create()
    @SerializedName("id")
    var id: Long = 0L
    @SerializedName("name")
    var name: String = ""
    @SerializedName("date")
    var date: Long = 0L

    @SerializedName("tracks")
    var tracks: RealmList<RawModel> = realmListOf()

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
