package com.google.android.api3.modules.http

import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/***
 * 网络缓存拦截器
 */
class CacheControlInterceptor(val timeTable: HttpCacheConfig) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        // Lookup uses the full request URL, so query parameters must match exactly.
        val maxAge = timeTable.cacheTimeTable[request.url] ?: 0
        if (maxAge > 0 && response.isSuccessful) {
            if (maxAge < 0) {
                throw IllegalArgumentException("maxAge < 0: $maxAge")
            }
            val cacheControl = CacheControl.Builder()
                .maxAge(maxAge, TimeUnit.SECONDS)
                .build()
            val builder = response.newBuilder()
            builder.removeHeader("Pragma")
            builder.removeHeader("Expires")
            if (response.header("Date") == null) {
                val s = HttpDates.STANDARD_DATE_FORMAT.get()!!.format(Date())
                builder.header("Date", s)
            }
            // Age 0 marks the response as fresh from now, so the whole max-age applies.
            builder.header("Age", "0")
            builder.header("Cache-Control", cacheControl.toString())
            response = builder.build()
        }
        return response
    }
}
