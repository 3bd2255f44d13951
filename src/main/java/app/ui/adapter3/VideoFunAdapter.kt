package app.ui.adapter3

import bean.VideoSource
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.FlagsBinding
import app.util2.PlayerTabs
import androidx.databinding.ViewDataBinding
import com.b.R

/**
 * Binds VideoSource rows whose flags depend on the tab type given at construction: locked drives
 * flagTwo, and the type decides between flagOne and flagThree.
 */
class VideoFunAdapter(
    type: String,
) : BindingListAdapter<VideoSource>(
    if (type == PlayerTabs.TAB_KEYS[6]) R.layout.item_video_fun else R.layout.item_video_fun,
    VideoSource.diffCallback
) {

    val lazyType: Lazy<String> = lazy { type }

    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewDataBinding,
        item: VideoSource?,
        position: Int
    ) {
        val b = binding as FlagsBinding
        item?.also {
            b.flagTwo = it.locked
            b.label = it.label
            // A type equal to TAB_KEYS[6] sets only flagOne. Any other type leaves flagOne
            // untouched and sets flagThree true only for TAB_KEYS[3]. The type is fixed per
            // adapter, so all of its rows follow the same branch.
            if (lazyType.value == PlayerTabs.TAB_KEYS[6]) {
                b.flagOne = true
            } else {
                b.flagThree = lazyType.value == PlayerTabs.TAB_KEYS[3]
            }
        }
    }
}
