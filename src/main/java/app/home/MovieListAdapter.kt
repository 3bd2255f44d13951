/*
 * Lists MovieInfo in item_movie_list rows, each with a watch-progress caption. The constructor
 * flags fix whether the info and subtitle views show. selectionMode makes a click toggle
 * item.checked instead of calling onItemClick, and it shows the radio image. It is read only while
 * binding or clicking, so the rows need a rebind to reflect a change.
 */
package app.home

import android.view.View
import android.widget.ImageView
import app.model.MovieInfo
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.TypedBindingListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.MovieItemBinding3
import app.util.ViewUtils
import com.b.R

class MovieListAdapter(
    @JvmField val showWatched: Boolean,
    @JvmField val showCategory: Boolean,
    val onItemClick: ((MovieInfo, Int) -> Unit)?,
    val onSelectionToggled: (() -> Unit)?
) : TypedBindingListAdapter<MovieInfo, MovieItemBinding3>(R.layout.item_movie_list, MovieInfo.diffCallback) {

    constructor() : this(false, false, null, null)

    @JvmField
    var selectionMode = false

    /**
     * In selection mode, the model is flipped and the clicked row's imgRadio is updated directly
     * without a rebind. onSelectionToggled is then called so the owner can react.
     */
    override fun getItemClickListener(): (View, MovieInfo?, Int) -> Unit = { view, item, position ->
        if (item != null) {
            if (selectionMode) {
                item.checked = !item.checked
                view.findViewById<ImageView>(R.id.imgRadio)?.isSelected = item.checked
                onSelectionToggled?.invoke()
            } else {
                onItemClick?.invoke(item, position)
            }
        }
    }

    override fun bindItem(holder: BindingViewHolder, binding: MovieItemBinding3, item: MovieInfo?, position: Int) {
        item?.let {
            binding.setMovie(it)
            // A missing or non-numeric duration becomes 0, which rules out "Finished" and gives 0
            // percent.
            val duration = it.duration?.toLongOrNull() ?: 0L
            val watched = it.progress
            val title = when {
                // An item counts as finished within 10 units of its end. For example, a duration
                // of 3600 with progress 3595 shows "Finished".
                duration > 0 && duration - watched <= 10L -> "Finished"
                else -> {
                    // A duration of 3600 with progress 900 gives 25, shown as "Watched 25%". A
                    // result of 0 is shown as 1%.
                    val percent = if (duration > 0) (watched.toDouble() / duration * 100).toInt() else 0
                    val displayPercent = if (percent == 0) 1 else percent
                    if (it.category == "Movie") {
                        "Watched $displayPercent%"
                    } else {
                        // Season and episode are zero-based and padded below 10. Season 0 with
                        // episode 9 gives "S01 E10".
                        val season = it.season + 1
                        val seasonText: Any = if (season < 10) "0$season" else season
                        val episode = it.episode + 1
                        val episodeText: Any = if (episode < 10) "0$episode" else episode
                        "S$seasonText E$episodeText Watched $displayPercent%"
                    }
                }
            }
            binding.title = title
            ViewUtils.setVisible(binding.infoText, showWatched)
            ViewUtils.setVisible(binding.subtitleText, showCategory)
            ViewUtils.setVisible(binding.radioImage, selectionMode)
            binding.radioImage.isSelected = it.checked
        }
    }
}
