/*
 * Handles a choice from a track's options list by index. Index 0 asks to confirm a delete, 1
 * shares the file, and any other index shows an information dialog. Confirming the delete hands
 * the track, adapter and row position to DeleteTrackAction. Sharing sends the track's URI with its
 * MIME type through a system chooser. The information dialog lists the track's metadata, with the
 * size in binary units and the date added formatted for the default locale.
 */
package app.music.home

import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.localMedia.MediaItem
import com.google.android.thecore.formatDuration
import com.google.android.thecore.CoreUtils
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class TrackOptionsClickListener(
    private val fragment: Fragment,
    private val track: MediaItem,
    private val context: FragmentActivity,
    private val adapter: BaseQuickAdapter<MediaItem, BaseViewHolder>,
    private val position: Int
) : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        // which is the index of the tapped entry in the options list.
        when (which) {
            0 -> {
                val dialogOptions = MaterialDialog(context)
                dialogOptions.title(text = "DELETE")
                dialogOptions.message(text = "Do you want to delete \"${track.title}\"?")
                dialogOptions.positiveButton(
                    android.R.string.ok,
                    null,
                    DeleteTrackAction(fragment, track, context, adapter, position),
                )
                // Cancel only closes the dialog, so nothing is deleted.
                dialogOptions.negativeButton(android.R.string.cancel, null, null)
                dialogOptions.show()
            }
            1 -> {
                val uri = track.getUri()
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_TEXT, "Share via " + CoreUtils.appConfig().appName())
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.type = track.mimeType
                // Grants the receiving app read access to the shared URI, which it could not open
                // otherwise.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(
                    Intent.createChooser(intent, "Share via " + CoreUtils.appConfig().appName())
                )
            }
            else -> {
                val infoDialog = MaterialDialog(context)
                infoDialog.title(text = "Information")
                val duration = formatDuration(track.duration)
                val locale = Locale.getDefault()
                val size = track.size
                // Human-readable size with binary units (B, KB, MB, ...)
                val sizeText = if (size < 1024L) {
                    "$size B"
                } else {
                    // The highest set bit divided by ten picks the unit. For 1536 bytes, bit 10 is
                    // the highest set bit, so 63 minus 53 leading zeros gives 10 and unit index 1.
                    // Then 1536 / 1024 prints as 1.5 KB.
                    val unitIndex = (63 - java.lang.Long.numberOfLeadingZeros(size)) / 10
                    String.format(
                        locale,
                        "%.1f %sB",
                        size.toDouble() / (1L shl unitIndex * 10),
                        " KMGTPE"[unitIndex]
                    )
                }
                // dateAdded is treated as seconds and multiplied by 1000, since Date takes
                // milliseconds.
                val dateAdded = DateFormat.getDateTimeInstance().format(Date(track.dateAdded * 1000))
                val str = "Title: ${track.title}\n" +
                        "Artist: ${track.artist}\n" +
                        "Duration: $duration\n" +
                        "Album: ${track.album}\n" +
                        "MimeType: ${track.mimeType}\n" +
                        "Size: $sizeText\n" +
                        "Path: ${track.path}\n" +
                        "Date added: $dateAdded"
                infoDialog.message(text = str)
                infoDialog.positiveButton(android.R.string.ok, null, null)
                infoDialog.show()
            }
        }
    }

}
