/*
 * Adapts a country-list response listener to a nullable callback. Success passes the parsed
 * countries, while an error prints the stack trace and passes null.
 */
package app.music

import com.google.android.api3.RequestSender
import com.google.android.api3.ResponseListener

class ResponseCallback(private val callback:((Array<CountryForTrending.Country>?)->Unit)?):ResponseListener<CountryResponse> {
    override fun onResponse(sender: RequestSender, response: CountryResponse) {
        callback?.invoke(response.countries)
    }

    override fun onError(sender: RequestSender, exception: Exception) {
        exception.printStackTrace()
        callback?.invoke(null)
    }
}
