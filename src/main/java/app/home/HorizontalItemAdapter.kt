/*
 * Binds each horizontal movie row by handing the whole MovieInfo to the avatar binding.
 */
package app.home

import app.model.MovieInfo
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.TypedBindingListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.AvatarBinding
import com.b.R

class HorizontalItemAdapter : TypedBindingListAdapter<MovieInfo, AvatarBinding>(R.layout.item_home_horizontal, MovieInfo.diffCallback) {

    override fun bindItem(
        holder: BindingViewHolder,
        binding: AvatarBinding,
        item: MovieInfo?,
        position: Int
    ) {
        // A null item leaves the recycled row's previous data bound.
        if (item != null) {
            binding.setItem(item)
        }
    }
}
