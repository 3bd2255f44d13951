/*
 * Non-paged counterpart of MovieAdapter with the same view-type mapping. Here layoutType is 1, so
 * rows that are not ads inflate item_movie_a.
 */
package app.ui.adapter2

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractAdCardBinding
import app.databinding.AbstractAdImageBinding
import app.databinding.AbstractMovieBinding
import app.databinding.AbstractRatingBinding
import app.model.MovieInfo
import app.ui.adapter.BindingViewHolder
import app.ui.adapter.ItemBindingAdapter
import com.a.R

class MovieListAdapter : ItemBindingAdapter<MovieInfo>(
    MovieInfo.diffCallback
) {
    val layoutType = 1
    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewDataBinding,
        item: MovieInfo?,
        position: Int
    ) {
        // Unlike MovieAdapter, a null item is still assigned and clears the bound row. The first
        // binding class that matches wins.
        if (binding is AbstractAdCardBinding) {
            binding.item = item
        } else if (binding is AbstractAdImageBinding) {
            binding.item = item
        } else if (binding is AbstractMovieBinding) {
            binding.item = item
        } else if (binding is AbstractRatingBinding) {
            binding.item = item
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A missing item counts as type 3.
        return getItemSafe(position)?.viewType ?: 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 6 gives the vertical ad and type 7 the horizontal ad. Any other type, such as 3,
        // goes to item_movie_a because layoutType is 1.
        val layoutResId = when (viewType) {
            6 -> R.layout.item_movie_vertical_ad_a
            7 -> R.layout.item_movie_horizontal_ad_a
            else -> when (layoutType) {
                2 -> R.layout.item_search_vertical_a
                3 -> R.layout.item_search_horizontal_a
                else -> R.layout.item_movie_a
            }
        }

        // The flag is true only for view type 3.
        return createBindingViewHolder(parent, layoutResId, viewType == 3)

    }
}
