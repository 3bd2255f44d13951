/*
 * Pages MovieInfo rows into a plain movie list, choosing a layout from each item's viewType.
 * Missing items fall back to type 3. Movie rows show the item and its raw genres string, without
 * the genre filtering or load-state footer of ConcatMovieAdapter.
 */
package app.home

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.model.MovieInfo
import app.ui.adapter.BindingViewHolder
import app.ui.adapter.ItemBindingAdapter
import app.ui.binding.EpisodeItemBinding
import com.b.R

class VerticalMovieAdapter : ItemBindingAdapter<MovieInfo>(MovieInfo.diffCallback) {
    override fun getItemViewType(position: Int): Int {
        // A missing item gives null here, and that maps to type 3.
        val item = getItemSafe(position)
        return (item as MovieInfo?)?.viewType ?: 3
    }

    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewDataBinding,
        item: MovieInfo?,
        position: Int,
    ) {
        if (item == null)
            return
        // Other bindings, such as the ad layout, get nothing bound here.
        if (binding is EpisodeItemBinding) {
            binding.setItem(item)
            binding.titleView.text = item.genres
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // view type 3 is the regular movie item, any other type uses the ad layout
        return createBindingViewHolder(
            parent,
            if (viewType == 3) R.layout.item_movie else R.layout.item_movie_vertical_ad,
            viewType == 3,
        )
    }
}
