package app.adapter

import app.util.LiveDataUtils

/**
 * Error handler: shows empty state if list is empty, resets loading/noMore flags.
 */
class ErrorStateHandler(
    private val owner: TrailerViewModel2,
) : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(p1: Int?, p2: Throwable?, p3: String?) {
        // !! throws if trailers has no value; empty state shows only when nothing loaded.
        if (owner.trailers.value!!.isEmpty()) {
            LiveDataUtils.setValue(owner.empty, true)
        }
        LiveDataUtils.setValue(owner.loading, false)
        LiveDataUtils.setValue(owner.noMore, false)
    }
}
