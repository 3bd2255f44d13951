/*
 * Holds a trailer screen's detail, tab, trailer and actor data together with its loading and retry
 * state. refresh resets retryCount, turns loading on, then starts three separate loads through
 * CoroutineLauncher, each with its own job and callback bound to this view model.
 */
package app.adapter

import app.model.Actor
import app.model.MovieInfo
import app.model.AvatarItem
import android.graphics.drawable.ColorDrawable
import com.common.R
import app.util.ScreenUtils
import app.base.BaseViewModel
import app.coroutine.CoroutineLauncher
import androidx.lifecycle.MutableLiveData

class TrailerViewModel : BaseViewModel() {
    @JvmField
    val detail = MutableLiveData<MovieInfo>()
    @JvmField
    val tabs = MutableLiveData<List<Actor>>()
    @JvmField
    val trailers = MutableLiveData<List<AvatarItem>>()
    @JvmField
    val actors = MutableLiveData<List<MovieInfo>>()
    val loading = MutableLiveData(false)
    val background = ColorDrawable(ScreenUtils.getColor(R.color.colorWindowBackground)).apply { alpha = 0 }
    /**
     * TrailerUrlJob counts its retries here against the trailers list's last index; refresh puts
     * it back to zero.
     */
    var retryCount = 0
    var offset = 0

    fun refresh() {
        retryCount = 0
        loading.value = true
        CoroutineLauncher.launch(this, { TrailersLoadJob(this).run() }, TrailersLoadCallback(this))
        CoroutineLauncher.launch(this, { ActorsLoadJob(this).run() }, ActorsLoadCallback(this))
        CoroutineLauncher.launch(this, { TabsLoadJob(this).run() }, TabsLoadCallback(this))
    }

    /** The detail screen binding's name for [loading]: the pull indicator follows it. */
    @JvmField
    val refreshing: MutableLiveData<Boolean> = loading
}
