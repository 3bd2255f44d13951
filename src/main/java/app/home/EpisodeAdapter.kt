/*
 * Binds downloaded episodes into item_download_finish_tv rows. selectionEnabled is read only while
 * a row binds. It drives the binding's vip flag and whether rightImage reflects the item's
 * selected state, so rows must be rebound after it changes.
 */
package app.home

import app.download.DownloadItem
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.TypedBindingListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.VipStatusBinding
import com.b.R

class EpisodeAdapter : TypedBindingListAdapter<DownloadItem, VipStatusBinding>(R.layout.item_download_finish_tv, DownloadItem.diffCallback, true, false, null, null) {

    @JvmField
    var selectionEnabled = false

    override fun bindItem(holder: BindingViewHolder, binding: VipStatusBinding, item: DownloadItem?, position: Int) {
        item?.let {
            binding.status = it
            binding.vip = selectionEnabled
            binding.titleView.text = "Episode " + it.episode
            if (selectionEnabled) {
                binding.rightImage.isSelected = it.selected
            }
            binding.subtitleView.setText("${it.infoStart} · ${it.infoEnd}")
        }
    }
}
