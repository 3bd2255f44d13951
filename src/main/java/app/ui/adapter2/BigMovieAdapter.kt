/*
 * Binds movies into one fixed layout. layoutType is always 1, so every holder uses
 * item_big_movie_a and item_recommend_a is never chosen.
 */
package app.ui.adapter2

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractAdImageBinding
import app.databinding.MovieSummaryBinding
import app.model.MovieInfo
import app.ui.adapter.ItemBindingAdapter
import app.ui.adapter.BindingViewHolder
import com.a.R

class BigMovieAdapter : ItemBindingAdapter<MovieInfo>(MovieInfo.diffCallback) {
    val layoutType = 1
    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewDataBinding,
        item: MovieInfo?,
        position: Int
    ) {
        item?.let {
            // The binding class decides which setter runs. Any other binding, or a null item, is
            // left unbound.
            if (binding is MovieSummaryBinding) {
                binding.setItem(it)
            } else if (binding is AbstractAdImageBinding) {
                binding.setItem(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createBindingViewHolder(parent, if (layoutType == 1) R.layout.item_big_movie_a else R.layout.item_recommend_a)
    }
}
