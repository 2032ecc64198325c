/*
 * When invoked, calls f on the schema passed to the constructor.
 */
package app.music.db

import io.realm.y4

class RealmRemoveAllAction(private val schema: y4): () -> Unit {
    override fun invoke() {
        schema.f()
}
}
