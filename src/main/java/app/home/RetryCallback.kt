package app.home

import androidx.paging.PagingDataAdapter

/** A list footer's retry: loads the failed page of [adapter] again. */
class RetryCallback(val adapter: PagingDataAdapter<*, *>) : () -> Unit {
    override fun invoke() = adapter.retry()
}
