/*
 * Binds episode rows for one title, each showing the shared title as subtitle, a checked state,
 * and a display name built from the episode's id and name.
 */
package app.ui.adapter3

import app.model.bean.EpisodeBean
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.ToggleItemBinding
import androidx.databinding.ViewDataBinding
import com.b.R

class EpisodeAdapter(
    val title: String,
) : BindingListAdapter<EpisodeBean>(R.layout.item_video_episode, EpisodeBean.diffCallback) {

    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewDataBinding,
        item: EpisodeBean?,
        position: Int
    ) {
        val b = binding as ToggleItemBinding
        // The setters, not the binding's fields of the same names: they mark the row for rebinding.
        item?.also { bi ->
            b.setSubtitle(title)
            // An empty name is replaced on the bean itself, so the fallback also holds for later
            // binds of the same object.
            bi.takeIf { it.name.isEmpty() }?.apply {
                name = fallbackName
            }
            b.reset()
            b.setChecked(bi.checked)
            // Ids with at least 8 digits after truncation get a numbered prefix unless the name
            // already contains "Ep". For example, id 12345678 at position 2 named " Pilot " shows
            // "Eps 3: Pilot".
            b.setTitle(bi.id.toDouble().toInt().toString().let {
                if (it.length >= 8 && !bi.name.contains("Ep", true)) {
                    "Eps ${position + 1}: ${bi.name.trim()}"
                } else {
                    bi.name.trim()
                }
            })
        }
    }
}
