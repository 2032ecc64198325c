package app.music.home

import android.view.View
import app.music.settings.PActivity

// Runs one of several click actions, chosen by type, on the given target.
class ClickDispatcher(private val  target:Any, private val type:Int):View.OnClickListener {
    override fun onClick(view: View?) {
        // Type 0 refreshes the home list, type 1 closes the premium screen. A target of the wrong
        // class throws ClassCastException.
        when(type){
            0->{
                (target as Fragment).startRefresh()
            }
            1->{
                (target as PActivity).onBackPressed();
            }
        }
    }
}
