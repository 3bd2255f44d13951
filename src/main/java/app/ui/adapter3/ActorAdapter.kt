/*
 * Binds each Actor to an item_actor row by casting the row binding to AvatarBinding2 and giving it
 * the item; a null item leaves the recycled row showing its previous actor.
 */
package app.ui.adapter3

import app.model.Actor
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.AvatarBinding2
import androidx.databinding.ViewDataBinding
import com.b.R

class ActorAdapter : BindingListAdapter<Actor>(R.layout.item_actor, Actor.diffCallback) {
    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewDataBinding,
        item: Actor?,
        position: Int
    ) {
        val b = binding as AvatarBinding2
        item?.let { b.item = it }
    }
}
