/*
 * Holds a suggestion's text and an enabled flag; the floating search view shows the text through
 * getBody, and Parcelable lets the suggestion travel between components.
 */
package app.music.search

import android.os.Parcel
import android.os.Parcelable

class SearchSuggestion(
    val value: String,
    val enabled: Boolean = false
) : com.arlib.floatingsearchview.suggestions.model.SearchSuggestion, Parcelable {
    /**
     * Reads in the same order writeToParcel writes: a null string becomes empty, and any nonzero
     * int means enabled.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(value)
        writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getBody(): String = value

    companion object {
        @JvmField
        val CREATOR = SearchSuggestionCreator()
    }
}
