/*
 * Adapts a lambda to ResultReceiver. When handler is not null, onReceiveResult is posted to that
 * handler's thread.
 */
package com.example.android.uamp

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver

class CommandResultReceiver(
    val callback: (Int, Bundle?) -> Unit,
    handler: Handler?
) : ResultReceiver(handler) {

    /**
     * Passes each result code and bundle unchanged to callback.
     */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        callback(resultCode, resultData)
    }
}
