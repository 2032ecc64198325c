/*
 * Returns at once through onGranted when every permission is already held. Otherwise it stores the
 * callbacks, resets result, observes it for the activity's lifecycle and shows the explanation.
 * Continue registers this helper as the activity's pending request and launches the system dialog.
 * The answer comes back through onPermissionsResult, and every path ends in finish, which sets
 * result.
 */
package com.google.android.thecore

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.music.player.PlayerObserver
import com.supporter.BaseActivity

/**
 * Asks for a set of runtime permissions: [explain] shows why (its Boolean says the system wants a
 * rationale) and gets "continue" and "cancel"; continue launches the host activity's
 * RequestMultiplePermissions launcher (BaseActivity.permissions()).
 */
class PermissionHelper(
    val permissions: Array<String>,
    private val explain: (Boolean, () -> Unit, () -> Unit) -> Unit
) {
    var onGranted: (() -> Unit)? = null
    var onResult: ((PermissionResult) -> Unit)? = null

    /** (PermissionResult.COMPLETED, null when granted, else the refusal); observed by PlayerObserver(this, 2). */
    val result = MutableLiveData<Pair<Int, Exception?>?>()

    fun request(activity: FragmentActivity, onGranted: () -> Unit, onResult: (PermissionResult) -> Unit) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
            return
        }
        this.onGranted = onGranted
        this.onResult = onResult
        result.removeObservers(activity)
        // Removing old observers and clearing the value first keeps a previous request's answer
        // from reaching the new observer.
        result.value = null
        result.observe(activity, PlayerObserver(this, 2))
        val rationale = permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        explain(rationale, { launch(activity) }, { finish(false) })
    }

    private fun launch(activity: FragmentActivity) {
        // A host that is not a BaseActivity, or has no launcher, counts as a refusal.
        val manager = (activity as? BaseActivity)?.permissions()
        val launcher = manager?.launcher
        if (launcher == null) {
            finish(false)
            return
        }
        // Set before launch so the manager knows which helper gets the answer.
        manager.pending = this
        launcher.launch(permissions)
    }

    /** The launcher's answer, handed on by PermissionManager. */
    fun onPermissionsResult(grants: Map<String, Boolean>) {
        // An empty map, as when the system request is interrupted, counts as denied; otherwise
        // every permission must be granted.
        finish(grants.isNotEmpty() && grants.values.all { it })
    }

    private fun finish(granted: Boolean) {
        result.value = Pair(
            PermissionResult.COMPLETED,
            if (granted) null else SecurityException("Permission denied")
        )
    }
}
