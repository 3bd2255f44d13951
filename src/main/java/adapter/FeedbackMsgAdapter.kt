/*
 * Shows one feedback thread's messages, choosing one of three row layouts per message and binding
 * it through the BindingItemAdapter base. getItemViewType returns the layout id itself, and
 * onCreateViewHolder passes it on to createViewHolder. Only non-text rows get a click listener,
 * which looks the message up when tapped. bindItem fills whichever binding class the layout
 * inflated to, and formats the time with a per-thread date format kept in the companion. The
 * companion's diffCallback lets list updates be diffed by message id.
 */
package adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.databinding.AbstractMediaItemBinding
import app.databinding.AbstractPosterBinding
import app.model.BadgeInfo
import app.model.BadgeItem
import app.model.FeedItem
import app.ui.adapter.BindingItemAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.TwoTextBinding
import app.ui3.loadImageInView
import com.b.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The messages of one feedback thread (face B). A message with text only is a text row; one with
 * a picture or a video is a media row, with its text above it when it has some. Tapping a media
 * row calls [onMediaClick] with the media's url and whether it is a picture (false: a video).
 */
class FeedbackMsgAdapter(
    private val onMediaClick: (url: String?, isImage: Boolean) -> Unit,
) : BindingItemAdapter<FeedItem>(diffCallback) {

    override fun getItemViewType(position: Int): Int {
        // A position the list no longer holds makes getItem throw; runCatching turns that into a
        // plain text row.
        val item = runCatching { getItem(position) }.getOrNull() ?: return R.layout.item_feedback_msg_text
        return when {
            // Example: no picture or video gives a text row. A video with blank text gives the
            // media row. A video with the text "hi" gives the content row.
            item.imgUrl.isNullOrEmpty() && item.videoUrl.isNullOrEmpty() -> R.layout.item_feedback_msg_text
            item.content.isNullOrBlank() -> R.layout.item_feedback_msg_media
            else -> R.layout.item_feedback_msg_content
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = createViewHolder(parent, viewType, false)
        if (viewType != R.layout.item_feedback_msg_text) {
            holder.binding.root.setOnClickListener {
                // The position is read at tap time, so a row that moved since binding still
                // reports its current message. A row being removed has no position, getItem fails,
                // and the tap is ignored.
                val item = runCatching { getItem(holder.bindingAdapterPosition) }.getOrNull()
                    ?: return@setOnClickListener
                // A picture wins when both urls are set, so such a message reports (imgUrl, true).
                val isImage = !item.imgUrl.isNullOrEmpty()
                onMediaClick(if (isImage) item.imgUrl else item.videoUrl, isImage)
            }
        }
        return holder
    }

    override fun bindItem(holder: BindingViewHolder, binding: ViewDataBinding, item: FeedItem?, position: Int) {
        if (item == null) return
        // A time of 0 or less shows an empty label instead of the 1970 epoch date.
        val time = if (item.time > 0) TIME_FORMAT.get()!!.format(Date(item.time)) else ""
        val media = item.imgUrl.takeUnless { it.isNullOrEmpty() } ?: item.videoUrl
        val isVideo = item.imgUrl.isNullOrEmpty()
        // The branch is picked by the binding's class, which follows from the layout chosen in
        // getItemViewType.
        when (binding) {
            is TwoTextBinding -> {
                binding.tvFirst.text = item.content
                binding.tvSecond.text = time
            }
            is AbstractPosterBinding -> {
                binding.titleText.text = time
                loadImageInView(binding.coverImage, media, null)
                binding.playIcon.visibility = if (isVideo) View.VISIBLE else View.GONE
            }
            is AbstractMediaItemBinding -> {
                // The row binds the text from the item's badge.
                binding.setVariable(5, BadgeItem(item.id, item.type, BadgeInfo(text = item.content)))
                binding.tvTime.text = time
                loadImageInView(binding.imgMedia, media, null)
                binding.imgPlay.visibility = if (isVideo) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        /**
         * SimpleDateFormat keeps mutable state, so each thread that binds rows gets its own
         * instance.
         */
        private val TIME_FORMAT = object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue() = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        }

        val diffCallback = object : DiffUtil.ItemCallback<FeedItem>() {
            // Same id means the same message. Only when contents differ (by equals) is the row
            // rebound.
            override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean = oldItem == newItem
        }
    }
}
