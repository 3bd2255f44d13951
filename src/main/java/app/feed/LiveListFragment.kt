package app.feed

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.base.BaseBindingFragment
import app.base.BaseViewModel
import app.base.BindingConfig
import app.coroutine.CoroutineLauncher
import app.filter.PlayerActivity
import app.model.DeviceInfo
import app.net.repository.AppServices
import app.net.repository.LiveListContinuation
import app.ui.adapter3.LiveTypeAdapter
import app.viewmodel.MainViewModel
import com.b.R

/**
 * The live list (fragment_item_live) that LiveFragment hosts: the server's live channels, loaded
 * again by a pull or the retry button ([refresh]); a tap plays the channel. The layout binds this
 * fragment (variable 17) and reads [itemLayout], [items], [refreshing] and [error].
 */
class LiveListFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>(R.layout.fragment_item_live, BaseViewModel::class.java) {

    @JvmField
    val itemLayout = LiveTypeAdapter().apply {
        itemClickListener = { _, channel, _ ->
            if (channel != null) {
                PlayerActivity.start(requireActivity(), channel.id, title = channel.name, source = "live", name = channel.name)
            }
        }
    }

    @JvmField
    val items = MutableLiveData<List<DeviceInfo>>(emptyList())

    @JvmField
    val refreshing = MutableLiveData(false)

    /** True after a failed load, while the list is empty: the retry button shows. */
    @JvmField
    val error = MutableLiveData(false)

    override fun createBindingConfig(): BindingConfig =
        BindingConfig(17, this).add(16, MainViewModel.viewModel)

    override fun initViews(savedInstanceState: Bundle?) {
        refresh()
    }

    /** Loads the first page of the live list again. */
    fun refresh() {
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
