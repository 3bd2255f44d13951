package app.feed

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.base.BaseBindingFragment
import app.base.BaseViewModel
import app.filter.PlayerActivity
import app.model.DeviceInfo
import app.ui.adapter3.LiveTypeAdapter
import com.b.R

/**
 * The live list screen (fragment_item_live) as its binding (DownloadListBinding2, variable 17)
 * sees it: the channel adapter ([itemLayout]; a tap plays the channel), the channels ([items]),
 * whether a load runs ([refreshing]) and whether the last one failed with nothing to show
 * ([error]). A pull or the retry button calls [refresh]. LiveListFragment is the screen.
 */
abstract class FeedViewModel :
    BaseBindingFragment<ViewDataBinding, BaseViewModel>(R.layout.fragment_item_live, BaseViewModel::class.java) {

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

    /** Loads the first page of the list again. */
    abstract fun refresh()
}
