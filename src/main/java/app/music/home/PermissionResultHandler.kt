/*
 * Handles the outcome of a permission request. While the fragment's activity is alive, it stops
 * the refresh spinner. On a denial it also shows a dialog that points the user to the app's
 * settings.
 */
package app.music.home

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.thecore.ContextChecker
import com.google.android.thecore.PermissionResult

class PermissionResultHandler(private val fragment: Fragment) : ((PermissionResult) -> Unit) {
    override fun invoke(permissionResult: PermissionResult) {
        ContextChecker.activityIfAlive(fragment)?.let { context ->
            fragment.binding?.swipeRefreshLayout?.isRefreshing = false
            // 1992: the permission was denied
            if (permissionResult.code == PermissionResult.DENIED) {
                val dialog = MaterialDialog(context)
                dialog.title(text = "Permission denied")
                dialog.message(
                    text =
                    "Without your permissions, app can't work properly.\n" +
                            "\n" +
                            "Please go to:\n" +
                            "App Info -> Permissions -> Turn them ON\n" +
                            "\n" +
                            "Thanks"
                )
                // App Info opens this app's system settings page through OpenAppSettingsAction;
                // Cancel only closes the dialog.
                dialog.positiveButton(null, "App Info", OpenAppSettingsAction(context))
                dialog.negativeButton(android.R.string.cancel, null, null)
                dialog.show()
            }
        }
    }
}
