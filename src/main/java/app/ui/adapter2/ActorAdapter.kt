/*
 * Shows actors in item_actor_a rows, binding each Actor and loading its avatar with the default
 * actor drawable as placeholder.
 */
package app.ui.adapter2

import androidx.databinding.ViewDataBinding
import app.databinding.ItemImageBaseBinding
import app.model.Actor
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui3.ImageLoaderHelper
import com.a.R
import com.fenvatra.R.drawable

class ActorAdapter : BindingListAdapter<Actor>(
    R.layout.item_actor_a,
    Actor.diffCallback
) {
    override fun bindItem(holder: BindingViewHolder, binding: ViewDataBinding, item: Actor?, position: Int) {
        // The layout must inflate to ItemImageBaseBinding, or this cast throws. A null item leaves
        // the row's previous content in place.
        binding as ItemImageBaseBinding
        if (item != null) {
            binding.item = item
            ImageLoaderHelper.loadImageWithPlaceholder(
                binding.imageView,
                item.avatarUrl,
                drawable.img_default_actor
            )
        }
    }
}
