/*
 * Opens a chooser for a feedback email whose subject is the app name and whose body is a template
 * with the app name and version. If no activity can take the intent, a short toast says no email
 * client is installed.
 */
package app.music.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.google.android.thecore.CoreApp
import com.google.android.thecore.CoreUtils

class FeedbackEmailListener : View.OnClickListener {

    override fun onClick(view: View?) {
        // The trailing space leaves the subject ending in a space after the app name.
        val emailSubject: String = CoreUtils.appConfig().appName() + " "
        val emailBody: String = "<Type here>\n\n" +
                "App: " + CoreUtils.appConfig().appName() + "\n" +
                "Version: " + CoreUtils.appConfig().versionName()
        val emailIntent = Intent(android.content.Intent.ACTION_SEND)
        emailIntent.type = "text/plain"
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject)
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailBody)
        // This replaces the earlier "text/plain" assignment, so the intent is sent with type
        // message/rfc822.
        emailIntent.type = "message/rfc822"
        try {
            val context: Context = CoreApp.context()
            val chooserIntent = Intent.createChooser(emailIntent, "Send email using...")
            // NEW_TASK is needed because the chooser starts from the application context, not from
            // an activity.
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooserIntent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                CoreApp.context(), "No email clients installed.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
