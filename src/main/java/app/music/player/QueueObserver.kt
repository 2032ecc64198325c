/*
 * Pushes each queue update's item list, as a new mutable copy, into the playlist adapter; the
 * pair's second element is ignored.
 */
package app.music.player

import app.music.QueueItem

class QueueObserver(private val player: PlayerFragment) :
    Function1<Pair<List<QueueItem>, *>, Unit> {
    override fun invoke(queue: Pair<List<QueueItem>, *>) {
        player.adapter?.setList(queue.first.toMutableList())
    }
}
