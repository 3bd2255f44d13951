/*
 * Binds watch-history cards and builds a progress tip from each item's duration and watched
 * position.
 */
package app.home

import app.model.MovieInfo
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.ItemDetailBinding
import androidx.databinding.ViewDataBinding
import com.b.R

class PlayRecordAdapter :
    BindingListAdapter<MovieInfo>(R.layout.item_home_play_record, MovieInfo.Companion.diffCallback) {

    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewDataBinding,
        item: MovieInfo?,
        position: Int
    ) {
        val binding = binding as ItemDetailBinding
        item?.let { bt ->
            binding.setItem(item)
            // A null or non-numeric duration becomes 0, which skips "Finished" and gives a
            // progress of 0.
            val duration = item.duration?.toLongOrNull() ?: 0L
            // Within 10 units of the end counts as finished; duration 3600 with watched 3595 gives
            // "Finished".
            val playTip = if (duration > 0 && duration - item.watchedPosition <= 10) {
                "Finished"
            } else run {
                // For example, 900 of 3600 gives 25.0, so the tip reads 25%; a 0 percent is shown
                // as 1.
                val progressRatio = if (duration > 0) (item.watchedPosition.toDouble() / duration.toDouble()) * 100.0 else 0.0
                val percent = progressRatio.toInt()
                if (item.type == "Movie") {
                    "Watched ${if (percent == 0) 1 else percent}%"
                } else {
                    // Stored season and episode are shown plus one and padded to two digits, so
                    // season 0 with episode 8 reads "S01 E09".
                    val season = (item.season + 1).let { if (it < 10) "0$it" else it }
                    val episode = (item.episode + 1).let { if (it < 10) "0$it" else it }
                    "S$season E$episode \nWatched ${if (percent == 0) 1 else percent}%"
                }
            }
            binding.setText(playTip)
        }
    }
}
