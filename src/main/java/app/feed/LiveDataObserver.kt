/*
 * Wraps a function as a LiveData Observer whose equals and hashCode come from the wrapped
 * function, so two wrappers of one function compare equal.
 */
package app.feed

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** 将函数包装为LiveData的Observer */
class LiveDataObserver(private val block: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) { block(value) }
    override fun getFunctionDelegate(): Function<*> = block
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) return block == other.getFunctionDelegate()
        return false
    }
    override fun hashCode() = block.hashCode()
}
