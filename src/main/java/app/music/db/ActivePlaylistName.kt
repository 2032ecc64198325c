/*
 * A Realm object with a generated ObjectId primary key and one string value, which Gson reads and
 * writes under the key "value".
 */
package app.music.db

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import org.bson.types.ObjectId

/**
 * One saved search query (search history); RunInTransactionCoroutine creates it by its key.
 */
open class ActivePlaylistName : RealmObject() {
    @PrimaryKey
    var _id: ObjectId = ObjectId()
    /**
     * Pins the JSON key to "value" even if the property is renamed.
     */
    @SerializedName("value")
    var value: String = ""
}
