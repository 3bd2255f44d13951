/*
 * Loads short videos by passing the accumulated videoIds string to RandomTrailerContinuation.
 * AppendVideoIdsAction then grows the ids and the list, while the start and complete hooks toggle
 * isLoading.
 */
package app.feedback2

import app.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import app.net.repository.AppServices
import app.net.repository.RandomTrailerContinuation
import app.ui.adapter2.TrailerAdapter
import app.model.AvatarItem
import request.launchRequestOnIO

class ShortVideoViewModel : BaseViewModel() {
    val videos = MutableLiveData<List<AvatarItem>>(emptyList())
    var videoIds = ""
    val repository = TrailerAdapter()
    val isLoading = MutableLiveData<Boolean>()

    fun loadShortVideos(isRefresh: Boolean) {
        // Clearing the ids first means a refresh sends an empty string, and the video list is only
        // replaced when the new page arrives.
        if (isRefresh) videoIds = ""
        launchRequestOnIO({
            AppServices.instance.execute(RandomTrailerContinuation(videoIds, 20))
        }) {
            onSuccess = AppendVideoIdsAction(this@ShortVideoViewModel, isRefresh)
            onStart = ShowLoadingCallback(this@ShortVideoViewModel)
            onComplete = { isLoading.value = false }
        }
    }

}
