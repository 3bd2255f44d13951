package app.adapter

import k5.LiveDataUtils

/**
 * Error handler: shows empty state if list is empty, resets loading/noMore flags.
 */
class ErrorStateHandler(
    private val owner: TrailerViewModel2,
) : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(p1: Int?, p2: Throwable?, p3: String?) {
        // !! throws if trailers has no value; empty state shows only when nothing loaded.
        if (owner.trailers.value!!.isEmpty()) {
            LiveDataUtils.update(owner.empty, true)
        }
        LiveDataUtils.update(owner.loading, false)
        LiveDataUtils.update(owner.noMore, false)
    }
}
