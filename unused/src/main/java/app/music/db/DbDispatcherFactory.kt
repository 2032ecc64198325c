/*
 * Each call creates a new dispatcher backed by a one-thread scheduled pool, so tasks on it run one
 * at a time.
 */
package app.music.db

import java.util.concurrent.Executors
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

object DbDispatcherFactory: () -> ExecutorCoroutineDispatcher {
    override fun invoke(): ExecutorCoroutineDispatcher {
        return Executors.newScheduledThreadPool(1, DbThreadFactory(0)).asCoroutineDispatcher()
}
}
