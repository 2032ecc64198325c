/*
 * Builds request params and reads response members with Gson. Absent or JSON-null members become
 * Kotlin null, so callers can chain with ?.
 */
package com.google.android.api3

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * JSON helpers of the api3 layer: request params and the members of a response body.
 */
object ApiJson {
    /** The params of a request, filled by init. */
    fun params(init: (JsonObject) -> Unit): JsonObject = JsonObject().also(init)

    /** Puts the single argument of a request (a query, a playlist id, a link). */
    fun putArg(params: JsonObject, value: String) {
        // Always stored under "arg", so a second call replaces the first value.
        params.addProperty("arg", value)
    }

    /** The result array of a response body. */
    fun results(body: JsonObject): JsonArray = body.getAsJsonArray("result")

    /** A member of obj, or null when it is absent or JSON null. */
    fun member(obj: JsonObject, key: String): JsonElement? = obj.get(key)?.takeUnless { it.isJsonNull }

    /**
     * Gson's asString throws for an object or array member; numbers and booleans come back as
     * text.
     */
    fun string(obj: JsonObject, key: String): String? = member(obj, key)?.asString

    fun obj(obj: JsonObject, key: String): JsonObject? = member(obj, key)?.asJsonObject
}
