/*
 * Lists DeviceInfo entries in item_channel_data rows, handing each non-null item to
 * TitleSubtitleBinding3.bindItem; the cast throws ClassCastException if the layout produces
 * another binding class.
 */
package app.ui.adapter3

import app.model.DeviceInfo
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.TitleSubtitleBinding3
import androidx.databinding.ViewDataBinding
import com.b.R

class ChannelDataAdapter : BindingListAdapter<DeviceInfo>(R.layout.item_channel_data, DeviceInfo.diffCallback) {

    override fun bindItem(holder: BindingViewHolder, binding: ViewDataBinding, item: DeviceInfo?, position: Int) {
        val b = binding as TitleSubtitleBinding3
        item?.let {
            b.bindItem(it)
        }
    }
}
