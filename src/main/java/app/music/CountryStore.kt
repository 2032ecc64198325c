/*
 * Holds one trending-country worker and a private "Country" preferences file, and reads the
 * current country back from that file.
 */
package app.music

import android.content.Context
import android.content.SharedPreferences
import com.google.android.thecore.CoreApp
import com.google.gson.Gson

 /**
  * Opened on first access, so CoreApp.context() must already return a usable context by then.
  */
 object CountryStore {
     val countryWorker : CountryForTrending.Worker
     val preferences: SharedPreferences
    init {
        countryWorker = CountryForTrending.Worker()
        preferences = CoreApp.context().getSharedPreferences("Country",
                Context.MODE_PRIVATE)
    }
    /**
     * Parses the JSON stored under "CURRENT_COUNT". A missing entry, a null parse or any exception
     * falls back to a fixed country named "Global".
     */
    fun getCurrentCountry() : CountryForTrending.Country {
        return try {
            preferences.getString("CURRENT_COUNT",null)?.let {
                Gson().fromJson(it, CountryForTrending.Country::class.java)
            }
        } catch (e:Exception){
            null
        } ?: CountryForTrending.Country("Global","PL4fGSI1pDJn6puJdseH2Rt9sMvt9E2M4i")
    }

}
