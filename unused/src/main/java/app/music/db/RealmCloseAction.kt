/*
 * A function object whose invoke calls b() on the held y4.
 */
package app.music.db

import io.realm.y4

class RealmCloseAction(val realm: y4) : () -> Unit {
    override fun invoke() = realm.b()
}
