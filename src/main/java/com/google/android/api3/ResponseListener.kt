/*
 * RequestSender casts the listener unchecked, so T must match what the worker's wrapResponse
 * returns.
 */
package com.google.android.api3

/**
 * Gets the outcome of a request on the main thread: the worker's response, or the error.
 */
interface ResponseListener<T> {
    fun onResponse(sender: RequestSender, response: T)

    fun onError(sender: RequestSender, exception: Exception)
}

/**
 * A listener that takes whatever response the worker built and casts it itself.
 */
interface AnyResponseListener : ResponseListener<Any>
