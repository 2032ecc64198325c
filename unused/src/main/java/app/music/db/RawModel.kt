package app.music.db

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

import io.realm.kotlin.types.ObjectId
import io.realm.kotlin.types.RealmObject

open class RawModel : RealmObject {

    companion object {
        /**
         * Each element must carry every key read below; a missing key throws instead of leaving
         * the field default.
         * Only thumbUrl and mimeType may be missing or JSON null; they then stay null.
         */
        fun fromGson(jsonArray: JsonArray): List<RawModel> {
            val list = mutableListOf<RawModel>()

            for (json in jsonArray) {
                // Elements that are not JSON objects are skipped, so the result can be shorter
                // than the array.
                if (json is JsonObject) {
                    // Each parsed model keeps its freshly created _id, because the JSON's "_id" is
                    // never read.
                    val model = RawModel()
                    model.id =  json["id"].asString
                    model.title =  json["title"].asString
                    model.description =  json["description"].asString
                    model.isAudio =  json["isAudio"].asBoolean
                    model.date =  json["date"].asLong
                    if (json["thumbUrl"]?.isJsonNull == false)
                        model.thumbUrl =  json["thumbUrl"].asString
                    if (json["mimeType"]?.isJsonNull == false)
                        model.mimeType =  json["mimeType"].asString
                    model.sourceUrl =  json["sourceUrl"].asString
                    model.duration =  json["duration"].asLong
                    list.add(model)
                }
            }
            return list
        }

    }



    @SerializedName("_id")
    var _id: ObjectId = ObjectId.create()
    @SerializedName("id")
    var id: String  = ""
    @SerializedName("title")
    var title: String = ""
    @SerializedName("description")
    var description: String = ""
    @SerializedName("isAudio")
    var isAudio: Boolean = true
    @SerializedName("date")
    var date: Long = 0

    @SerializedName("thumbUrl")
    var thumbUrl: String? = null
    @SerializedName("mimeType")
    var mimeType: String? = null
    @SerializedName("sourceUrl")
    var sourceUrl: String = ""
    @SerializedName("duration")
    var duration: Long = 0

    // Creates a new instance of modelClass carrying this model's values (the _id is not copied).
    fun <T : RawModel> clone(modelClass: Class<T>): T {
        // modelClass needs a public no-argument constructor, or getConstructor throws
        // NoSuchMethodException.
        return modelClass.getConstructor().newInstance().also { model ->
            model.id = id
            model.title = title
            model.description = description
            model.isAudio = isAudio
            model.date = date
            model.thumbUrl = thumbUrl
            model.mimeType = mimeType
            model.sourceUrl = sourceUrl
            model.duration = duration
        }
    }

    // Takes over the values of another RawModel (the _id is not copied); other objects are ignored.
    fun copyFrom(o: Any) {
        if (o is RawModel) {
            id = o.id
            title = o.title
            description = o.description
            isAudio = o.isAudio
            date = o.date
            thumbUrl = o.thumbUrl
            mimeType = o.mimeType
            sourceUrl = o.sourceUrl
            duration = o.duration
        }
    }

    override fun equals(other: Any?): Boolean {
        return if(other is RawModel){
            // Two models are equal when either their id or their _id matches.
            id == other.id || _id == other._id
        }else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // Only id feeds the hash, so models with the same id always share a hash code.
        return id.hashCode()
    }
}
