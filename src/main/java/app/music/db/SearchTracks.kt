package app.music.db

import app.music.search.SearchSuggestion

/**
 * Returns search suggestions for the stored ActivePlaylistName entries whose value contains the query.
 * @param searchQuery the text to look for; when it is null or blank all entries are returned.
 */
fun SearchTracks(searchQuery: String?): ArrayList<SearchSuggestion> {
    // Trimming first makes a whitespace-only query count as empty, so every entry is returned.
    val normalizedQuery = searchQuery?.trim()?.toString()
    val results = if (normalizedQuery.isNullOrEmpty()) {
        PlaylistDatabase.getRealm().findAll(ActivePlaylistName::class)
    } else {
        val query = PlaylistDatabase.getRealm().query(ActivePlaylistName::class)
        // Matches entries whose value contains the trimmed text, for example "rock" in "Hard rock
        // mix".
        query.contains("value", normalizedQuery).findAll()
    }
    val items = ArrayList<SearchSuggestion>()
    for (name in results) {
        items.add(SearchSuggestion(name.value, true))
    }

    // Returns directly on the calling thread, unlike the loaders that post to the main looper.
    return items

}
