/*
 * Pages MovieInfo rows into a grid and picks a layout per item from its viewType, with unknown or
 * missing items falling back to type 3. Movie rows show the item through EpisodeItemBinding, and
 * their title text is built from the item's genres. Guide rows (type 11) are filled from
 * UserPreferences rather than from the item. The lazily built concatAdapter adds a load-state
 * footer, and getSpanSize reads it so that the footer and guide rows span every column.
 */
package app.home

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.model.MovieInfo
import app.ui.adapter.BindingPagingAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.AbstractDownloadBinding
import app.ui.binding.EpisodeItemBinding
import app.ui2.DismissClickListener
import app.ui3.ImageLoaderHelper
import app.ui3.setClickListenerWithDelay
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import com.b.R

class ConcatMovieAdapter(val filterEnabled: Boolean = false) : BindingPagingAdapter<MovieInfo>(MovieInfo.diffCallback) {
    var retryAction: (() -> Unit)? = null
    @JvmField
    val concatAdapter = lazy {
        withLoadStateFooter(LoadStateAdapter { retry() })
    }

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position or a failing lookup gives null here, so it maps to type 3
        // instead of throwing.
        val item = runCatching { getItem(position) }.getOrNull()
        return (item as MovieInfo?)?.viewType ?: 3
    }

    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewDataBinding,
        item: MovieInfo?,
        position: Int,
    ) {
        // Null items (placeholders) leave the recycled view as it is.
        if (item == null)
            return
        if (binding is EpisodeItemBinding) {
            binding.setItem(item)
            binding.titleView.text = if (filterEnabled) {
                if (!item.genres.isBlank()) {
                    val viewModel = MainViewModel.viewModel
                    if (!viewModel.genreListLiveData.value.isNullOrEmpty()) {
                        // 多分类
                        val genreNames = item.genres.split(',')
                        // Keeps the names from the loaded genre list that also appear in the
                        // item's genres, in the list's order. For example, "Drama,Comedy" against
                        // [Comedy, Action, Drama] gives "Comedy, Drama". When nothing matches, the
                        // raw genres string is used.
                        viewModel.genreListLiveData.value?.takeIf { it.isNotEmpty() }
                            ?.filter { data ->
                                genreNames.contains(data.name)
                            }
                            ?.takeIf { it.isNotEmpty() }
                            ?.joinToString(", ") { it.name }
                            ?: item.genres
                    } else {
                        item.genres
                    }
                } else {
                    item.genres
                }
            } else {
                item.genres
            }
        } else if (binding is AbstractDownloadBinding) {
            ImageLoaderHelper.loadImage(
                binding.imgCover,
                UserPreferences.animationGuideCover,
                null,
                com.fenvatra.R.drawable.img_default_topic_cover,
                true,
            )
            ImageLoaderHelper.loadImage(binding.imgIcon, UserPreferences.animationGuideIcon, null, com.fenvatra.R.drawable.img_default_movie, true)
            binding.titleText.text = UserPreferences.animationGuideTitle
            binding.subtitleText.text = UserPreferences.animationGuideDes
            binding.actionText.text = UserPreferences.animationGuideBtn
            // A click is passed to DismissClickListener with this adapter and 2, behind a 500 ms
            // delay.
            binding.root.setClickListenerWithDelay(500, DismissClickListener(this, 2))
        }
    }

    // the footer and view type 11 take the whole row
    fun getSpanSize(position: Int): Int =
        if (position == itemCount && concatAdapter.value.itemCount > 0 || getItemViewType(position) == 11) {
            MainViewModel.viewModel.getColumnCount()
        } else {
            1
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return createViewHolder(
            parent,
            when (viewType) {
                3 -> R.layout.item_movie
                6 -> R.layout.item_movie_vertical_ad
                11 -> R.layout.item_search_animation_guide
                else -> R.layout.item_movie
            },
            viewType == 3,
        )
    }
}
