/*
 * Lists DeviceInfo entries in item_fun_live rows; each non-null item goes to
 * TitleSubtitleItemBinding.bindItem, and the cast throws if the layout yields another binding
 * class.
 */
package app.ui.adapter3

import app.model.DeviceInfo
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.TitleSubtitleItemBinding
import androidx.databinding.ViewDataBinding
import com.b.R

class FunLiveAdapter : BindingListAdapter<DeviceInfo>(R.layout.item_fun_live, DeviceInfo.diffCallback) {
    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewDataBinding,
        item: DeviceInfo?,
        position: Int
    ) {
        val b = binding as TitleSubtitleItemBinding
        item?.let { b.bindItem(it) }
    }
}
