/*
 * Wraps a parsed JSON body; the copy constructor shares the same body object rather than copying
 * it.
 */
package com.google.android.api3

import com.google.gson.JsonObject

/**
 * One answer of the server: its JSON body. Subclasses parse the members they need from it, and
 * are built from the plain response with the copy constructor.
 */
open class BaseResponse(val body: JsonObject) {
    constructor(res: BaseResponse) : this(res.body)
}
