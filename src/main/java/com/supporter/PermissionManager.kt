/*
 * Holds an activity's permission helpers, the single launcher they all request through, and which
 * helper is waiting, then routes the launcher's result back to that one helper.
 */
package com.supporter

import androidx.activity.result.ActivityResultLauncher
import com.google.android.thecore.PermissionHelper

/** An activity's permission helpers and the one launcher they ask through. */
class PermissionManager {
    var storagePermission: PermissionHelper? = null
    var contactsPermission: PermissionHelper? = null

    /** Registered by the activity with ActivityResultContracts.RequestMultiplePermissions. */
    var launcher: ActivityResultLauncher<Array<String>>? = null

    /** The helper whose request is out. */
    var pending: PermissionHelper? = null

    /**
     * pending is cleared before the helper runs, so a helper that starts a new request from its
     * callback can mark itself pending again. A result that arrives with nothing pending is
     * dropped.
     */
    fun onPermissionsResult(grants: Map<String, Boolean>) {
        val helper = pending ?: return
        pending = null
        helper.onPermissionsResult(grants)
    }
}
