/*
 * Dialog button handler that opens this app's page in the system settings, where the user can
 * change its permissions.
 */
package app.music.home

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.thecore.ContextChecker

class OpenAppSettingsAction(private val context: FragmentActivity) : ((MaterialDialog) -> Unit) {
    override fun invoke(dialog: MaterialDialog) {
        ContextChecker.ifAlive(context)?.let {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
                intent.data = Uri.fromParts("package", it.packageName, null)
                it.startActivity(intent)
            }
        }
    }
}
