/*
 * Groups the trending-country request with the country record it returns. Worker sends the
 * "TRENDING" command and rewraps each reply as a CountryResponse.
 */
package app.music

import androidx.annotation.Keep
import com.google.android.api3.BaseResponse
import com.google.gson.annotations.SerializedName

class CountryForTrending {

    class  Worker : ImEndPoint<CountryResponse>("TRENDING"){
        override fun wrapResponse(res: BaseResponse): BaseResponse {
            return CountryResponse(res)
        }

    }
    data class Country(@Keep @SerializedName("name") val name:String,
                       @Keep @SerializedName("id") val id:String)

}
