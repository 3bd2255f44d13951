package app.feed

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.base.BaseBindingFragment
import app.base.BaseViewModel
import android.content.Intent
import android.os.Bundle
import app.callbacks.TypeIdBundleWriter
import app.filter.ChannelListActivity
import compat.ActivityStarter
import app.model.DeviceInfo
import app.ui.adapter3.LiveTypeAdapter
import com.b.R

/**
 * The live list screen (fragment_item_live) as its binding (DownloadListBinding2, variable 17)
 * sees it: the live type adapter ([itemLayout]; a tap opens the type's channels, ChannelListActivity, with the
 * typeId and name that TypeIdBundleWriter writes), the types ([items]),
 * whether a load runs ([refreshing]) and whether the last one failed with nothing to show
 * ([error]). A pull or the retry button calls [refresh]. LiveListFragment is the screen.
 */
abstract class FeedViewModel :
    BaseBindingFragment<ViewDataBinding, BaseViewModel>(R.layout.fragment_item_live, BaseViewModel::class.java) {

    @JvmField
    val itemLayout = LiveTypeAdapter().apply {
        itemClickListener = { _, type, _ ->
            if (type != null) {
                val intent = Intent(requireContext(), ChannelListActivity::class.java)
                intent.putExtras(Bundle().also { TypeIdBundleWriter(type.id, type.name.orEmpty()).invoke(it) })
                ActivityStarter.startActivity(requireContext(), intent, null)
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
