/*
 * Folds each incoming value into a shared accumulator and emits the running result downstream.
 */
package app.paging

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class RunningReduceCollector<S, T : S>(
    private val accumulator: Ref.ObjectRef<Any?>,
    private val operation: suspend (S, T) -> S,
    private val collector: FlowCollector<S>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The marker means nothing is accumulated yet, so the first value is stored unchanged;
        // with addition, inputs 1, 2, 3 emit 1, 3, 6.
        accumulator.element = if (accumulator.element === UninitializedMarker) {
            value
        } else {
            @Suppress("UNCHECKED_CAST")
            operation(accumulator.element as S, value)
        }
        @Suppress("UNCHECKED_CAST")
        collector.emit(accumulator.element as S)
    }
}
