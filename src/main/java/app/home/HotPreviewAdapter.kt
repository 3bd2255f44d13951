/*
 * Binds preview cards for MovieInfo items. Each icon gets a debounced click that reports the item
 * and its position to clickListener.
 */
package app.home

import app.model.MovieInfo
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.AbstractShapedImageBinding
import com.b.R
import app.util.ViewUtils
import androidx.databinding.ViewDataBinding

class HotPreviewAdapter : BindingListAdapter<MovieInfo>(R.layout.item_home_preview, MovieInfo.Companion.diffCallback) {
    /**
     * Looked up when the click fires, so it can be set after binding.
     */
    var clickListener: ((MovieInfo, Int) -> Unit)? = null

    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewDataBinding,
        item: MovieInfo?,
        position: Int
    ) {
        val binding = binding as AbstractShapedImageBinding
        item?.let { bt ->
            binding.bindModel(bt)
            val view = binding.iconView
            // Debounced click, 500 ms
            ViewUtils.clickWithInterval(view, 500) { clickListener?.invoke(bt, position) }
        }
    }
}
