/*
 * Callable that sets an ImageView to ic_heart_y when the flag is true and to ic_heart otherwise.
 */
package app.music

import android.widget.ImageView
import com.Musie.Musisimplemusicaudioplayer.R

class  HeartIconUpdater(
        private val heartIcon: ImageView
): (Boolean) -> Unit {
    override fun invoke(isFavorite: Boolean) {
       heartIcon.setImageResource(
               if (isFavorite) R.drawable.ic_heart_y else R.drawable.ic_heart
       )
    }

}
