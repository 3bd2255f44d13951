package app.ui.adapter2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.model.FeedItem
import app.ui.adapter.BindingItemAdapter
import app.ui.adapter.BindingViewHolder
import app.ui3.loadImageInView
import com.a.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The messages of one feedback thread on face A (FeedbackActivity2's list). A message with text
 * only is a text row; one with a picture or a video is a media row, with its text above it when
 * it has some. Tapping a media row hands its url to [handler]: true for a picture, false for a
 * video. The rows are read by view id, so any of the three row layouts' bindings will do.
 */
class FeedbackMessageAdapter(
    private val handler: ResultHandler,
) : BindingItemAdapter<FeedItem>(diffCallback) {

    override fun getItemViewType(position: Int): Int {
        val item = runCatching { getItem(position) }.getOrNull() ?: return R.layout.item_feedback_msg_text_a
        return when {
            item.imgUrl.isNullOrEmpty() && item.videoUrl.isNullOrEmpty() -> R.layout.item_feedback_msg_text_a
            item.content.isNullOrBlank() -> R.layout.item_feedback_msg_media_a
            else -> R.layout.item_feedback_msg_content_a
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = createViewHolder(parent, viewType, false)
        if (viewType != R.layout.item_feedback_msg_text_a) {
            holder.binding.root.setOnClickListener {
                val item = runCatching { getItem(holder.bindingAdapterPosition) }.getOrNull()
                    ?: return@setOnClickListener
                val isImage = !item.imgUrl.isNullOrEmpty()
                handler.onResult(if (isImage) item.imgUrl else item.videoUrl, isImage)
            }
        }
        return holder
    }

    override fun bindItem(holder: BindingViewHolder, binding: ViewDataBinding, item: FeedItem?, position: Int) {
        if (item == null) return
        val root = binding.root
        root.findViewById<TextView>(R.id.tvTime)?.text =
            if (item.time > 0) TIME_FORMAT.get()!!.format(Date(item.time)) else ""
        root.findViewById<TextView>(R.id.tvContent)?.text = item.content
        val media = item.imgUrl.takeUnless { it.isNullOrEmpty() } ?: item.videoUrl
        root.findViewById<ImageView>(R.id.imgMedia)?.let { loadImageInView(it, media, null) }
        root.findViewById<View>(R.id.imgPlay)?.visibility =
            if (item.imgUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The content row's text view has no id: it is the one TextView that is not the time.
        if (binding.root.findViewById<View>(R.id.tvContent) == null && root is ViewGroup) {
            for (i in 0 until root.childCount) {
                val child = root.getChildAt(i)
                if (child is TextView && child.id != R.id.tvTime) child.text = item.content
            }
        }
    }

    companion object {
        private val TIME_FORMAT = object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue() = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        }

        val diffCallback = object : DiffUtil.ItemCallback<FeedItem>() {
            override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean = oldItem == newItem
        }
    }
}
