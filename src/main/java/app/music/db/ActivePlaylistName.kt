package app.music.db

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

class SearchWhat : RealmObject {
    /**
     * Pins the JSON key to "value" even if the property is renamed.
     */
    @SerializedName("value")
    var value: String = ""
}
