package app.music.db

import app.music.search.SearchSuggestion
import io.realm.h2
import io.realm.r5
import io.realm.t2
import io.realm.v2

/**
 * Returns search suggestions for the stored ActivePlaylistName entries whose value contains the query.
 * @param searchQuery the text to look for; when it is null or blank all entries are returned.
 */
fun SearchTracks(searchQuery: String?): ArrayList<SearchSuggestion> {
    // Trimming first makes a whitespace-only query count as empty, so every entry is returned.
    val normalizedQuery = searchQuery?.trim()?.toString()
    val results = if (normalizedQuery.isNullOrEmpty()) {
        PlaylistDatabase.getRealm().a(ActivePlaylistName::class)
    } else {
        val query = PlaylistDatabase.getRealm().b(ActivePlaylistName::class)
        val baseRealm = query.a
        baseRealm.c()
        val argument = t2(r5(normalizedQuery))
        baseRealm.c()
        val keyPathMapping = baseRealm.B().e
        val tableQuery = query.b
        // Matches entries whose value contains the trimmed text, for example "rock" in "Hard rock
        // mix".
        v2.a(tableQuery, keyPathMapping, "value".replace(" ", "\\ ") + " CONTAINS \$0", arrayOf(argument))
        tableQuery.d = false
        query.c()
    }
    val items = ArrayList<SearchSuggestion>()
    for (name in h2(results)) {
        items.add(SearchSuggestion(name.value, true))
    }

    // Returns directly on the calling thread, unlike the loaders that post to the main looper.
    return items

}
