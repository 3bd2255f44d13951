/*
 * Shows DeviceInfo entries in item_channel rows: each bind casts the row binding to
 * TextPairBinding2 and passes it the item, while a null item leaves whatever the recycled row last
 * showed.
 */
package app.ui.adapter3

import app.model.DeviceInfo
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.TextPairBinding2
import androidx.databinding.ViewDataBinding
import com.b.R

class ChannelAdapter : BindingListAdapter<DeviceInfo>(R.layout.item_channel, DeviceInfo.diffCallback) {
    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewDataBinding,
        item: DeviceInfo?,
        position: Int
    ) {
        val b = binding as TextPairBinding2
        item?.let {
            b.setDeviceInfo(it)
        }
    }
}
