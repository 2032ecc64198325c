/*
 * A result callback that discards both the result code and the bundle.
 */
package com.example.android.uamp.forapp

import android.os.Bundle

/** For commands whose result nobody needs. */
object IgnoreCommandResult : (Int, Bundle?) -> Unit {
    override fun invoke(resultCode: Int, resultData: Bundle?) {}
}
