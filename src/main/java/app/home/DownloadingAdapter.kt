/*
 * Binds in-progress download rows. It maps each item's numeric status to a status text and color,
 * fills the progress bar and builds a title line from series, season and episode data.
 * selectionMode is pushed into the binding's isLoading flag and controls whether the thumbnail
 * shows the check state.
 */
package app.home

import app.ui.adapter.BindingListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.ItemDownloadBinding
import androidx.databinding.ViewDataBinding
import com.b.R
import com.common.R.color
import com.common.m3u8.utils.MUtils
import app.download.DownloadItem
import compat.ActivityStarter
import app.model.ads.MainApplication

class DownloadingAdapter : BindingListAdapter<DownloadItem>(
    R.layout.item_download_ing, DownloadItem.diffCallback, true,
    false, null, null
) {
    /**
     * Read on each bind; it drives both the binding's isLoading flag and whether check state is
     * shown.
     */
    var selectionMode = false
    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewDataBinding,
        item: DownloadItem?,
        position: Int
    ) {
        val binding = binding as ItemDownloadBinding?
        item?.let { item ->
            binding?.item = item
            val speedStr = binding?.speedText
            // Statuses -1, 1, 2 and 3 use the neutral font color; 4 to 7 use the accent color. Any
            // other value leaves the text and color the recycled view already had.
            when (item.status) {
                -1 -> {
                    speedStr?.text = "Waiting..."
                    speedStr?.setTextColor(ActivityStarter.getColor(MainApplication.instance, color.colorFont2))
                }
                1 -> {
                    speedStr?.text = "Preparing..."
                    speedStr?.setTextColor(ActivityStarter.getColor(MainApplication.instance, color.colorFont2))
                }
                2 -> {
                    run {
                        // A speed of 0 shows an empty label; otherwise the formatted size gets a
                        // "/s" suffix.
                        speedStr?.text = if (item.speed == 0L) "" else MUtils.formatFileSize(item.speed).toString() + "/s"
                        speedStr?.setTextColor(ActivityStarter.getColor(MainApplication.instance, color.colorFont2))
                    }
                }
                3 -> {
                    speedStr?.text = "Success"
                    speedStr?.setTextColor(ActivityStarter.getColor(MainApplication.instance, color.colorFont2))
                }
                // Statuses 4 and 7 both ask the user to retry.
                4, 7 -> {
                    speedStr?.text = "Click to retry"
                    speedStr?.setTextColor(ActivityStarter.getColor(MainApplication.instance, color.colorAccent))
                }
                5 -> {
                    speedStr?.text = "Paused"
                    speedStr?.setTextColor(ActivityStarter.getColor(MainApplication.instance, color.colorAccent))
                }
                6 -> {
                    speedStr?.text = "Not enough storage"
                    speedStr?.setTextColor(ActivityStarter.getColor(MainApplication.instance, color.colorAccent))
                }
            }
            // Progress is scaled by 100 and truncated, so 0.456 becomes 45.
            binding?.progressBar?.setProgress((item.progress * 100).toInt())
            binding?.isLoading = selectionMode

            if (selectionMode) {
                binding?.thumbnail?.isSelected = item.isChecked
            }

            // For a series with episodes 3, season 0 gives "Title Eps3" and season 2 gives "Title
            // Season2 Eps3", with no space before the numbers.
            val text =
                if (item.isSeries) (if (item.season == 0) item.title + " Eps" + item.episodes else item.title + " Season" + item.season + " Eps" + item.episodes) else item.title
            binding?.nameText?.text = text
        }
    }
}
