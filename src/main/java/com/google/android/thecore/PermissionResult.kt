/*
 * A plain value with a code, an optional message and an optional error; COMPLETED and DENIED are
 * the codes defined here.
 */
package com.google.android.thecore

/** The outcome a PermissionHelper hands to its onResult; [DENIED] when a permission was refused. */
class PermissionResult(val code: Int, val message: String?, val error: Exception?) {
    companion object {
        /** The request has an answer (granted or not). */
        const val COMPLETED = 0
        const val DENIED = 1992
    }
}
