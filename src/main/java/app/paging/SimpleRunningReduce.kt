/*
 * Runs a running reduce over a source flow by handing each collection a RunningReduceCollector.
 */
package app.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class SimpleRunningReduce<S, T : S>(
    private val source: Flow<T>,
    private val operation: suspend (acc: S, value: T) -> S,
) {
    suspend fun collectInto(collector: FlowCollector<S>) {
        // Marks that no value has been accumulated yet
        val accumulator = Ref.ObjectRef<Any?>().apply {
            element = UninitializedMarker
        }
        // The accumulator is created per call, so each collection restarts from the first value.
        source.collect(RunningReduceCollector(accumulator, operation, collector))
    }
}
