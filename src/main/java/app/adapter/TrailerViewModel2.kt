/*
 * Pages a trailer feed. loadMoreIfNeeded calls loadRandomTrailers when few unconsumed items
 * remain; request results go to TaskIdsAppender and errors go to ErrorStateHandler. The loading,
 * noMore and empty flags give the feed state. A forever observer on the global VIP flag strips ad
 * placeholders when the flag turns false, and onCleared removes that observer.
 */
package app.adapter

import app.base.BaseViewModel
import app.coroutine.CoroutineLauncher
import app.request.RequestBuilder
import app.model.AvatarItem
import app.net.repository.AppServices
import app.net.repository.RandomTrailerContinuation
import app.ui3.NonNullLiveData
import app.util.LiveDataUtils
import app.viewmodel.MainViewModel
import androidx.lifecycle.Observer

class TrailerViewModel2: BaseViewModel() {
    var keyword = ""
    val trailers = NonNullLiveData<List<AvatarItem>>(ArrayList())
    var pageIndex = 0
    var autoLoad = true
    @JvmField
    val loading = NonNullLiveData(false)
    @JvmField
    val noMore = NonNullLiveData(false)
    @JvmField
    val empty = NonNullLiveData(false)
    private val vipObserver: Observer<Boolean>

    init {
        // This runs before the properties declared below the init block are initialized, so
        // loadedOffset still holds its default 0 here.
        loadMoreIfNeeded()
        vipObserver = Observer { vip: Boolean ->
            if (!vip) {
                // 清理掉短视频广告数据
                if (trailers.getValue().isNotEmpty()) {
                    val list = ArrayList<AvatarItem>()
                    for (bw in trailers.getValue()) {
                        if (!bw.isAd) {
                            list.add(bw)
                        }
                    }
                    trailers.postValue(list.toList())
                }
            }
        }
        MainViewModel.viewModel.vipFlagState.observeForever(vipObserver)
    }

    fun loadRandomTrailers() {
        LiveDataUtils.setValue(loading, trailers.getValue().isEmpty())
        // Stays true until something posts false, as FetchTrailersCoroutine does when it finishes.
        // This blocks repeat loads in the meantime.
        LiveDataUtils.setValue(noMore, true)
        LiveDataUtils.setValue(empty, false)
        CoroutineLauncher.launchRequestOnIO(this, { AppServices.apiClient.request(RandomTrailerContinuation(keyword, null, null)) }, fun(rb: RequestBuilder) {
            rb.block = TaskIdsAppender(this)
            rb.onError = ErrorStateHandler(this)
        })
    }

    fun loadMoreIfNeeded() {
        // For example, 10 items with loadedOffset 7 leave 3, which triggers a load.
        if (trailers.getValue().size - loadedOffset <= 3) {
            if (!noMore.getValue()) {
                loadRandomTrailers()
            }
        }
    }

    var addedCount = 0
    var flagged = false
    var loadedOffset = 0

    override fun onCleared() {
        MainViewModel.viewModel.vipFlagState.removeObserver(vipObserver)
        super.onCleared()
    }
}
