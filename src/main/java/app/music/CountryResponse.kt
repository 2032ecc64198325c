package app.music

import com.google.android.api3.c
import com.google.android.play.core.assetpacks.r1
import com.google.gson.Gson

/**
 * The countries are parsed from the body once, at construction, as a JSON array of objects with
 * "name" and "id" keys.
 */
class CountryResponse(res : c) :c(res){
    val countries: Array<CountryForTrending.Country> = Gson().fromJson(
            r1.q(b)
                    .w()
            ,Array<CountryForTrending.Country>::class.java
    )

}
