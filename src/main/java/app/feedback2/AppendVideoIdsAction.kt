/*
 * Callback for a loaded page of videos that records each item's youtubeId in the view model and
 * publishes the page.
 */
package app.feedback2

import app.model.AvatarItem

internal class AppendVideoIdsAction(
    private val viewModel: ShortVideoViewModel,
    private val isRefresh: Boolean
) : (List<AvatarItem>?) -> Unit {
    override fun invoke(it: List<AvatarItem>?) {
        // A null or empty page leaves both the id string and the list untouched, even on refresh.
        if (!it.isNullOrEmpty()) {
            val model = viewModel
            val currentVideoIds = model.videoIds
            // An empty string plus ids a,b gives "a,b"; a later page with c then adds ",c".
            val videoIdPrefix = if (currentVideoIds.isEmpty()) "" else ","
            model.videoIds = currentVideoIds + it.joinToString(",", videoIdPrefix, transform = VideoIdSelector)
            val videos = model.videos
            val previous = videos.value
            val list =
                if (!isRefresh && previous != null) previous + it else it
            videos.value = list
        }
    }
}
