/*
 * Lists AvatarItem trailers like TrailerAdapter, but uses the item_trailer_detail_a layout and
 * ItemPosterBaseBinding.
 */
package app.ui.adapter2

import androidx.databinding.ViewDataBinding
import app.databinding.ItemPosterBaseBinding
import app.model.AvatarItem
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.BindingViewHolder
import com.a.R

class TrailerDetailAdapter :
    BindingListAdapter<AvatarItem>(
        R.layout.item_trailer_detail_a,
        AvatarItem.differCallback
    ) {
    override fun bindItem(holder: BindingViewHolder, binding: ViewDataBinding, item: AvatarItem?, position: Int) {
        // A layout that produces any other binding makes this cast throw, and null items leave the
        // row unchanged.
        binding as ItemPosterBaseBinding
        if (item != null) {
            binding.setMovie(item)
        }
    }
}
