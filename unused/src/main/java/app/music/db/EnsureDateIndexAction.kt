/*
 * No-argument action that calls a(FieldAttribute.INDEXED) on the held schema when invoked.
 */
package app.music.db

import io.realm.FieldAttribute
import io.realm.y4

class EnsureDateIndexAction(private val schema: y4): () -> Unit {
    override fun invoke() {
        schema.a(FieldAttribute.INDEXED)
}
}
