/*
 * Rebuilds SearchSuggestion objects through their Parcel constructor and makes null-filled arrays
 * of the requested size.
 */
package app.music.search

import android.os.Parcel
import android.os.Parcelable

class SearchSuggestionCreator : Parcelable.Creator<SearchSuggestion> {
    override fun createFromParcel(parcel: Parcel): SearchSuggestion {
        return SearchSuggestion(parcel)
    }

    override fun newArray(size: Int): Array<SearchSuggestion?> {
        return arrayOfNulls(size)
    }
}
