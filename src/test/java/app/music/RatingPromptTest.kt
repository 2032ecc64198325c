/*
 * Checks that MainActivity asks for a rating only when a new queue is set while it observes. A
 * queue that is handed over again on start or resume asks nothing, and once the prompt is
 * answered, later queues show nothing new. The test writes to PlayQueue's shared queue value and
 * idles the looper after each step, so the activity's observers run before the checks.
 */
package app.music

import app.music.db.MediaItem
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.example.android.uamp.PlayQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** MainActivity's rating prompt (its own class: PlayQueue and its observers outlive a test method). */
@RunWith(RobolectricTestRunner::class)
class RatingPromptTest {
    @Test fun ratingPromptOnlyForANewQueue() {
        fun queue(vararg ids: String) {
            // Each call sets a fresh list of items with start index 0. Idling lets the activity's
            // observer react before the next step.
            PlayQueue.queue.value = Pair(ids.map { QueueItem(MediaItem().apply { id = it; title = it }) }, 0)
            idle()
        }
        // The queue is set before the activity exists, so it counts as one that was already there.
        queue("a")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // The queue that was there before is handed over again on observe (at start and on every
        // return to the screen): no prompt
        controller.pause().resume()
        idle()
        // No dialog of any kind may have appeared yet.
        assertNull(ShadowDialog.getLatestDialog())
        queue("b")
        // Setting queue "b" while observing shows the prompt. The cast fails if it is not a
        // MaterialDialog.
        val prompt = latestDialog()
        assertEquals("Enjoying the music?", prompt.titleText())
        prompt.getActionButton(WhichButton.NEGATIVE).performClick()
        idle()
        // Answered: later queues ask nothing
        queue("c")
        // assertSame shows that no dialog was created after the answer. Any new dialog would have
        // become the latest.
        assertSame(prompt, latestDialog())
    }
}
