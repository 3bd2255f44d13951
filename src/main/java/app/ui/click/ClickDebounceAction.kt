package app.ui.click

import android.view.View
import app.ui.adapter.BindingViewHolder
import app.ui.adapter.TypedBindingListAdapter

/**
 * A debounced click handed out by several places; [kind] picks the action and [owner] and [target]
 * are the objects it works on.
 * Kind 4: a list row was tapped; owner is the [TypedBindingListAdapter], target the row's holder.
 * The adapter's current item click listener gets the row's item (null once the row is gone) and
 * the position read at click time.
 * Kinds 0 (the player's fullscreen button) and 3 (a check-in reward row) belong to their screens'
 * areas and are not handled here yet: such a click does nothing.
 */
class ClickDebounceAction(val kind: Int, val owner: Any?, val target: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            4 -> {
                val adapter = owner as TypedBindingListAdapter<*, *>
                val holder = target as BindingViewHolder
                val position = holder.bindingAdapterPosition
                @Suppress("UNCHECKED_CAST")
                val listener = adapter.getItemClickListener() as Function3<View, Any?, Int, Unit>?
                listener?.invoke(view, adapter.getItemSafe(position), position)
            }
        }
    }
}
