/*
 * Wraps a base response and parses its results JSON into a Country array with Gson when it is
 * constructed.
 */
package app.music

import com.google.android.api3.ApiJson
import com.google.android.api3.BaseResponse
import com.google.gson.Gson

class CountryResponse(res : BaseResponse) :BaseResponse(res){
    val countries: Array<CountryForTrending.Country> = Gson().fromJson(
            ApiJson.results(body)
            ,Array<CountryForTrending.Country>::class.java
    )

}
