/*
 * Pushes progress/total to MediaItemHelper's HUD as a truncated percentage when one is set; 250 of
 * 1000 gives 25.
 */
package app.music

object ProgressUpdater : (Long, Long) -> Unit {
    override fun invoke(progress: Long, total: Long) {

        MediaItemHelper.progressHud?.let { theHud ->
            val percentage = (progress.toDouble() / total * 100).toInt()
            theHud.setProgress(percentage)
        }
    }

}
