/*
 * A no-argument action that does nothing, for callers that require a callback.
 */
package app.music

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
