package app.music

import com.google.android.api3.f0
import com.google.android.api3.m0

/**
 * The callback may be null, and then both outcomes are ignored.
 */
class ResponseCallback(private val callback:((Array<CountryForTrending.Country>?)->Unit)?):f0<CountryResponse> {
    override fun a(sender: m0, response: CountryResponse) {
        callback?.invoke(response.countries)
    }

    override fun b(sender: m0, exception: Exception) {
        exception.printStackTrace()
        // null reaches the callback only on failure, so callers can tell an error apart from a
        // result.
        callback?.invoke(null)
    }
}
