/*
 * Adapter binding MovieInfo into item_topic rows. lazyAdapter builds, on first access only, this
 * adapter with a LoadStateAdapter footer whose RetryCallback holds this adapter.
 */
package app.home

import app.model.MovieInfo
import app.ui.adapter.BindingDiffAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.MovieItemBinding
import com.b.R

class TopicAdapter : BindingDiffAdapter<MovieInfo, MovieItemBinding>(R.layout.item_topic, MovieInfo.diffCallback) {

    val lazyAdapter = lazy {
        withLoadStateFooter(LoadStateAdapter(RetryCallback(this@TopicAdapter)))
    }

    override fun bindItem(holder: BindingViewHolder, binding: MovieItemBinding, item: MovieInfo?, position: Int) {
        item?.let {
            binding.setMovie(it)
        }
    }
}
