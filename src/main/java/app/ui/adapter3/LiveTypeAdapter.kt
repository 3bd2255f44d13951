/*
 * Lists DeviceInfo entries in item_live_type rows, writing only the item's name straight into the
 * binding's text view; null items are skipped and keep the recycled text.
 */
package app.ui.adapter3

import app.model.DeviceInfo
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.MembershipTextBindingBase2
import androidx.databinding.ViewDataBinding
import com.b.R

class LiveTypeAdapter : BindingListAdapter<DeviceInfo>(R.layout.item_live_type, DeviceInfo.diffCallback) {
    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewDataBinding,
        item: DeviceInfo?,
        position: Int
    ) {
        val b = binding as MembershipTextBindingBase2
        item?.let {
            b.text.text = it.name
        }
    }
}
