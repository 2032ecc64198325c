/*
 * A function object whose invoke calls f() on the held y4.
 */
package app.music.db

import io.realm.y4

class RealmFlushAction(val realm: y4) : () -> Unit {
    override fun invoke() {
        realm.f()
    }
}
