package app.feed

import android.os.Bundle
import app.base.BindingConfig
import app.coroutine.CoroutineLauncher
import app.model.DeviceInfo
import app.net.repository.AppServices
import app.net.repository.LiveListContinuation
import app.viewmodel.MainViewModel

/**
 * The live list (fragment_item_live) that LiveFragment hosts: the server's live types, loaded
 * again by a pull or the retry button ([refresh]); a tap opens the type's channels. The layout binds this
 * fragment (variable 17) as a [FeedViewModel] and reads its itemLayout, items, refreshing and
 * error.
 */
class LiveListFragment : FeedViewModel() {

    override fun createBindingConfig(): BindingConfig =
        BindingConfig(17, this).add(16, MainViewModel.viewModel)

    override fun initViews(savedInstanceState: Bundle?) {
        refresh()
    }

    /** Loads the first page of the live list again. */
    override fun refresh() {
        refreshing.value = true
        CoroutineLauncher.launchRequestOnIO(this, { AppServices.request(LiveListContinuation(0, 0, 1)) }) {
            onSuccess = { data: List<DeviceInfo>? ->
                items.value = data.orEmpty()
                error.value = false
            }
            onError = { _: Int?, _: Throwable?, _: String? -> error.value = items.value.isNullOrEmpty() }
            onComplete = { refreshing.value = false }
        }
    }
}
