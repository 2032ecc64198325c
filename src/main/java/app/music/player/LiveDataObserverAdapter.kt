/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each value to it. Equality and hash
 * follow the wrapped function, so two adapters around the same function count as the same observer
 * when observers are compared.
 */
package app.music.player

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter<T>(private val function: Function1<T, Unit>) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun equals(other: Any?): Boolean =
        if (other !is Observer<*> || other !is FunctionAdapter) {
            false
        } else {
            functionDelegate == other.functionDelegate
        }

    override fun hashCode(): Int = function.hashCode()
}
