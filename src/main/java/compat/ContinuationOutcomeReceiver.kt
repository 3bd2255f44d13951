/*
 * Bridges an OutcomeReceiver callback to a coroutine Continuation, using the inherited
 * AtomicBoolean as a once-only flag. Whichever of onResult or onError wins compareAndSet(false,
 * true) resumes the continuation, and any later outcome is dropped, so it is never resumed twice.
 */
package compat

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

/**
 * Resumes [continuation] with the first outcome it receives.
 **/
class ContinuationOutcomeReceiver<R, E : Throwable> (
    @JvmField val continuation: Continuation<R>,
) : AtomicBoolean(false), OutcomeReceiver<R, E> {

    override fun onError(error: E) {
        // Only the first outcome resumes the continuation
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.failure(error))
        }
    }

    override fun onResult(result: R) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.success(result))
        }
    }

    /**
     * Shows whether an outcome has already been taken, read from the same flag.
     */
    override fun toString(): String {
        return "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
    }
}
