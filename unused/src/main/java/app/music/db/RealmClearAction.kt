/*
 * A function object whose invoke calls c() on the held y4.
 */
package app.music.db

import io.realm.y4

class RealmClearAction(val realm: y4) : () -> Unit {
    override fun invoke() = realm.c()
}
