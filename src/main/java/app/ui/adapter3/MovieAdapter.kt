/*
 * Binds MovieInfo items into item_movie rows through EpisodeItemBinding.
 */
package app.ui.adapter3

import app.model.MovieInfo
import app.ui.adapter.BindingDiffAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.EpisodeItemBinding
import androidx.databinding.ViewDataBinding
import com.b.R

class MovieAdapter : BindingDiffAdapter<MovieInfo, ViewDataBinding>(R.layout.item_movie, MovieInfo.diffCallback) {
    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewDataBinding,
        item: MovieInfo?,
        position: Int
    ) {
        val b = binding as EpisodeItemBinding
        // Null items skip both steps, leaving the recycled row's old item and title in place.
        item?.let {
            b.setItem(it)
            b.titleView.text = it.title
        }
    }
}
