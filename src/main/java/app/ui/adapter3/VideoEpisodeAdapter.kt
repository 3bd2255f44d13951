/*
 * Shows EpisodeBean rows numbered by position, where a click marks the episode selected and
 * redraws that row.
 */
package app.ui.adapter3

import android.view.View
import app.model.bean.EpisodeBean
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.CommentBinding
import androidx.databinding.ViewDataBinding
import com.b.R

class VideoEpisodeAdapter : BindingListAdapter<EpisodeBean>(R.layout.item_video_episode_down, EpisodeBean.diffCallback) {

    /**
     * Default click action: it sets selected and calls notifyItemChanged so bindItem reruns for
     * that row. Nothing here clears selected on other rows, so several rows can stay highlighted.
     */
    var onItemLiked: ((View, EpisodeBean?, Int) -> Unit)? =
        { _: View, item: EpisodeBean?, position: Int ->
            item?.selected = true
            notifyItemChanged(position)
        }

    override fun getItemClickListener(): ((View, EpisodeBean?, Int) -> Unit)? {
        return onItemLiked
    }

    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewDataBinding,
        item: EpisodeBean?,
        position: Int
    ) {
        val b = binding as CommentBinding
        item?.let {
            // Rows are numbered from one, so position 0 shows "1".
            b.text = (position + 1).toString()
            b.selected = it.selected
        }
    }
}
