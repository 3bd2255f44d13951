/*
 * Binds DetailItem rows through DetailItemBinding and offers a lazily built version of this
 * adapter with a load-state footer.
 */
package app.ui.adapter3

import model.DetailItem
import app.ui.adapter.BindingDiffAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.DetailItemBinding
import androidx.databinding.ViewDataBinding
import com.b.R
import app.home.LoadStateAdapter

// 列表适配器
class ReminderAdapter : BindingDiffAdapter<DetailItem, ViewDataBinding>(R.layout.item_video_reminder, DetailItem.diffCallback) {

    @JvmField
    val lazyContent = lazy {
        withLoadStateFooter(LoadStateAdapter { refresh() })
    }

    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewDataBinding,
        item: DetailItem?,
        position: Int
    ) {
        val b = binding as DetailItemBinding
        item?.apply {
            b.setItem(this)
        }
    }
}
