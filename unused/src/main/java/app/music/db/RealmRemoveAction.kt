/*
 * Invoking this no-argument action calls b on the held schema.
 */
package app.music.db

import io.realm.y4

class RealmRemoveAction(private val schema: y4): () -> Unit {
    override fun invoke() {
        schema.b()
}
}
