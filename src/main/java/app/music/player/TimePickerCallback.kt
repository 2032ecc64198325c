/*
 * Callback for a MaterialDialog time pick; it reads the hour of day and the minute of the chosen
 * Calendar.
 */
package app.music.player

import com.afollestad.materialdialogs.MaterialDialog
import java.util.Calendar

class TimePickerCallback : Function2<MaterialDialog, Calendar, Unit> {
    override fun invoke(dialog: MaterialDialog, time: Calendar) {
        time[Calendar.HOUR_OF_DAY]
        time[Calendar.MINUTE]
    }
}
