/*
 * A Realm-persisted track record whose fields map to JSON keys through Gson SerializedName. clone
 * and copyFrom copy the nine data fields between instances. Equality matches on id or _id, while
 * hashing uses id alone. Companion extensions turn a JSON array string into a track list through
 * TrackJsonParser.
 */
package app.music.db

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import org.bson.types.ObjectId

open class MediaItem : RealmObject() {
    @SerializedName("id")
     var id:String =""
    @SerializedName("title")
     var title:String=""
    @SerializedName("description")
     var description:String=""
    @SerializedName("isAudio")
     var isAudio:Boolean=true
    @SerializedName("date")
     var date:Long=0
    @SerializedName("thumbUrl")
     var thumbUrl :String?=null
    @SerializedName("mimeType")
     var mimeType :String?=null
    @SerializedName("sourceUrl")
     var sourceUrl:String=""
    @SerializedName("duration")
     var duration:Long=0
    /**
     * Each new instance gets a fresh ObjectId by default, and neither clone nor copyFrom copies
     * it.
     */
    @SerializedName("_id")
     var _id: ObjectId?=ObjectId()
    /**
     * Builds the target through its public no-argument constructor, so a class without one makes
     * getConstructor throw.
     */
    fun<T:MediaItem>  clone(modelClass:Class<T>):T{
        val item = modelClass.getConstructor().newInstance();
        item.run {
            id = this@MediaItem.id
            title =  this@MediaItem.title
            description = this@MediaItem.description
            isAudio = this@MediaItem.isAudio
            date = this@MediaItem.date
            thumbUrl =  this@MediaItem.thumbUrl
            mimeType = this@MediaItem.mimeType
            sourceUrl =  this@MediaItem.sourceUrl
            duration = this@MediaItem.duration
        }
        return item
    }
    /**
     * Accepts Any but copies only when other is a MediaItem; any other value leaves this object
     * unchanged.
     */
    open fun copyFrom(other: Any){
        if (other is MediaItem) {
            id = other.id
            title =  other.title
            description = other.description
            isAudio = other.isAudio
            date = other.date
            thumbUrl =  other.thumbUrl
            mimeType = other.mimeType
            sourceUrl =  other.sourceUrl
            duration = other.duration
        }
    }
    override fun equals(other: Any?): Boolean {
        return ( if (other is MediaItem) {
            id == other.id || _id==other._id
        } else super.equals(other));

    }
    companion object;

    override fun hashCode(): Int {
        return id.hashCode()
    }


}

/** Tracks from a JSON array (search and playlist pages); see TrackJsonParser. */
fun MediaItem.Companion.parseTracks(json: JsonArray): ArrayList<MediaItem> = TrackJsonParser.parseTracks(json)

/**
 * Gson throws if the string is malformed JSON or if its root is not an array.
 */
fun MediaItem.Companion.fromJson(json: String): ArrayList<MediaItem> = parseTracks(JsonParser.parseString(json).asJsonArray)
