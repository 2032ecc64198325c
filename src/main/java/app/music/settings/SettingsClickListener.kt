/*
 * Acts on clicks in the settings rows, choosing the action from the code each listener was given.
 * Codes 0 to 8 have their own branches, and any other code clears the search cache. The branches
 * open a loading dialog and then the country list, the about dialog, the premium status dialog or
 * purchase screen, and a data recovery prompt. Others open the store page or web pages, or share
 * the app. Branch 1, and the non-premium path of branch 7, call require methods that throw instead
 * of returning quietly when the fragment is detached.
 */
package app.music.settings

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

import app.music.ResponseCallback
import app.music.CountryStore
import app.music.componentHolder
import app.music.db.ClearCacheCoroutine
import app.music.db.PlaylistDatabase

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.thecore.ContextChecker
import com.google.android.thecore.CoreUtils
import com.google.android.thecore.UrlLauncher
import com.kaopiz.kprogresshud.KProgressHUD

import kotlinx.coroutines.launch

class SettingsClickListener(private val fragment: Fragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // When activityIfAlive returns null for the fragment, the branch does nothing. Most branches
            // share this guard.
            0 -> ContextChecker.activityIfAlive(fragment)?.let { activity ->
                val loadingDialog = KProgressHUD(
                    activity
                )
                loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                loadingDialog.setLabel("Loading...")
                // The user cannot dismiss this dialog. It is handed to ShowCountryListAction, so
                // that path has to close it.
                loadingDialog.setCancellable(false)
                loadingDialog.setAnimationSpeed(1)
                loadingDialog.setMaxProgress(100)
                loadingDialog.setDimAmount(0.5f)
                loadingDialog.show()
                // The dialog stays up while the country request runs; its answer goes through
                // ResponseCallback to ShowCountryListAction.
                CountryStore.countryWorker.request()
                    .send(ResponseCallback(ShowCountryListAction(loadingDialog, activity, fragment)))
            }
            // requireContext throws if the fragment has no context, unlike the guarded branches
            // that just do nothing.
            1 -> MaterialDialog(fragment.requireContext()).show {
                title(text = "About")
                // The version name is read from the app config each time the dialog opens.
                message(text = "Copyright by Example Studio (2022)\n" + "Version: ${CoreUtils.appConfig().versionName()}")
                positiveButton(res = android.R.string.ok)
            }
            2 -> {
                // Opens the store listing for this app's own package name.
                ContextChecker.activityIfAlive(fragment)?.let { UrlLauncher.openStorePage(it, it.packageName) }
            }
            3 -> {
                ContextChecker.activityIfAlive(fragment)?.let { UrlLauncher.shareApp(it) }
            }
            4 -> {
                ContextChecker.activityIfAlive(fragment)?.let {
                    UrlLauncher.openUrl(
                        it, Uri.parse("https://sites.example/privacy-policy")
                    )
                }
            }
            5 -> {
                ContextChecker.activityIfAlive(fragment)?.let {
                    UrlLauncher.openUrl(it, Uri.parse("https://sites.example/dmca"))
                }
            }
            // Shares the app in the same way as action 3.
            6 -> {
                ContextChecker.activityIfAlive(fragment)?.let { UrlLauncher.shareApp(it) }
            }
            7 -> {
                // Only true counts as premium; a null or false value opens PActivity instead.
                if (componentHolder.premiumLiveData.value == true) {
                    // If the activity is gone, let yields null and ?.show skips the dialog.
                    ContextChecker.activityIfAlive(fragment)?.let { MaterialDialog(it) }?.show {
                        title(text = "Enjoy")
                        message(text = "You're already Premium user!")
                        positiveButton(res = android.R.string.ok)
                    }
                } else fragment.requireActivity().also { it.startActivity(Intent(it, PActivity::class.java)) }
            }
            8 -> {
                ContextChecker.activityIfAlive(fragment)?.let { activity ->
                    MaterialDialog(activity).show {
                        title(text = "⚠️WARNING!!!")
                        message(
                            text = "This is ONLY for users who used to install version 1.3 " +
                                    "and below.\n" + "DO NOT use if it's unnecessary\n\n" +
                                    "After clicking \"RECOVERY\", " +
                                    "please let your device alone until getting notice"
                        )
                        // RecoverPlaylistsAction runs only if the user presses RECOVERY; the
                        // cancel button just closes the dialog.
                        positiveButton(
                            text = "RECOVERY",
                            click = RecoverPlaylistsAction(activity)
                        )
                        negativeButton(res = android.R.string.cancel)
                    }
                }
            }
            else -> ContextChecker.activityIfAlive(fragment)?.apply {
                // Action 9 and any other unmatched code land here. launch returns without waiting
                // for ClearCacheCoroutine, so the toast can appear before the clearing ends.
                PlaylistDatabase.scope.launch(
                    block = { ClearCacheCoroutine() }
                )
                Toast.makeText(this, "Your searching history's been cleared!", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
}
