/*
 * Binds hot-search rows by writing each BannerInfo title into a single text view.
 */
package app.home

import app.model.BannerInfo
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.SingleTextBinding
import androidx.databinding.ViewDataBinding
import com.b.R

class HotTextAdapter : BindingListAdapter<BannerInfo>(R.layout.item_home_hot_text, BannerInfo.Companion.diffCallback) {
    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewDataBinding,
        item: BannerInfo?,
        position: Int
    ) {
        val binding = binding as SingleTextBinding?
        binding?.textView?.text = item?.title
    }
}
