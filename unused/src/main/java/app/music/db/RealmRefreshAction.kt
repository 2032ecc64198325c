/*
 * Invoking this no-argument action calls c on the schema it holds.
 */
package app.music.db

import io.realm.y4

class RealmRefreshAction(private val schema: y4): () -> Unit {
    override fun invoke() {
        schema.c()
}
}
