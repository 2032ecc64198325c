/*
 * An activity that, when created, reads CoreApp's status, converts it to text and discards it.
 */
package app.music.help

import android.os.Bundle
import com.google.android.thecore.CoreApp
import com.supporter.BaseActivity

class ManageSpaceActivity:BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoreApp.instance().status().toString()

    }
}
