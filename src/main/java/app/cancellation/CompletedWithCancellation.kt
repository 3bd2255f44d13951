package app.cancellation

/**
 * A completed result paired with the handler to invoke when it is cancelled.
 */
data class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (Throwable) -> Unit
)
