/*
 * Holds one search suggestion's text and a flag marking it as history, so the floating search view
 * can show it and Android can pass it through a Parcel. The Parcel constructor must read fields in
 * the same order that writeToParcel writes them: the string first, then the flag as an int.
 */
package app.music.search

import android.os.Parcel
import android.os.Parcelable
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion

class OnlineSuggestion : SearchSuggestion {
    private val body: String
    val history: Boolean

    constructor(value: String, history: Boolean = false) {
        this.body = value
        this.history = history
    }

    constructor(source: Parcel) {
        // A null string from the parcel becomes an empty body.
        this.body = source.readString() ?: ""
        this.history = source.readInt() != 0
    }

    override fun getBody(): String {
        return body
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(body)
        // Stored as 1 or 0. On reading, any non-zero value counts as true.
        dest.writeInt(if (history) 1 else 0)
    }

    /**
     * Named CREATOR so Android's Parcelable machinery can find it and rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<OnlineSuggestion> {
        override fun createFromParcel(source: Parcel): OnlineSuggestion {
            return OnlineSuggestion(source)
        }

        override fun newArray(size: Int): Array<OnlineSuggestion?> {
            return arrayOfNulls(size)
        }
    }
}
