/*
 * A single click listener whose kind, set at construction, selects one of four actions. Kind 0
 * opens a topic's first sub item, and kind 1 forwards a paging row to the adapter's clickListener.
 * Kind 2 delegates to o8_2.a, and any other kind logs and plays a short video. For each kind,
 * target and owner are cast to the types that branch expects, so a mismatch throws
 * ClassCastException.
 */
package app.home

import android.view.View
import app.filter.PlayerActivity
import app.model.AvatarItem
import app.ui.adapter.BindingPagingAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.adapter3.VideoListAdapter
import app.viewmodel.EventTracker
import com.inmobi.media.c8_2
import com.inmobi.media.o8_2

// kind selects the click action; target and owner are the objects that action works on
class HomeItemClickListener(
    val kind: Int,
    val target: Any?,
    val owner: Any?
) : View.OnClickListener {

    /**
     * Builds the kind 1 listener, with the holder as target and the adapter as owner.
     */
    constructor(adapter: BindingPagingAdapter<*>, holder: BindingViewHolder) : this(1, holder, adapter)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val holder = target as BindingViewHolder
                val adapter = owner as TopicAdapter2
                val position = holder.bindingAdapterPosition
                // first sub item of the topic, null when it can't be read
                val subItem = runCatching { adapter.getItem(position)?.subItems?.get(0) }.getOrNull()
                if (subItem != null) {
                    adapter.itemClickListener?.invoke(v!!, subItem, position)
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val adapter = owner as BindingPagingAdapter<Any>
                val holder = target as BindingViewHolder
                val listener = adapter.clickListener
                if (listener != null) {
                    val position = holder.bindingAdapterPosition
                    // peek reads the row without triggering a page load. A stale position gives a
                    // null item, and the view type then defaults to 0.
                    val item = runCatching { adapter.peek(position) }.getOrNull()
                    val viewType = runCatching { adapter.getItemViewType(position) }.getOrDefault(0)
                    listener.invoke(v!!, item, position, viewType)
                }
            }

            2 -> o8_2.a(target as o8_2, owner as c8_2, v)

            else -> {
                val shortVideo = target as AvatarItem
                val adapter = owner as VideoListAdapter
                // Logs the video id and item id before the player screen is started from the
                // adapter's activity.
                EventTracker.instance.trackClick("short_video", mapOf("video_id" to shortVideo.videoId, "id" to shortVideo.id))
                PlayerActivity.PlayerLauncher.start(adapter.activity, shortVideo.videoId)
            }
        }
    }

}
