package app.adapter

import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel

class VideoViewModel : BaseViewModel() {
    val keywordLive = MutableLiveData<String>("")
    val urlLive = MutableLiveData<String>("")
    /**
     * One shared SwitchingObserver recomputes this whenever either the keyword or the url changes.
     */
    val resultLive = MediatorLiveData<Boolean>().apply {
        val observer = SwitchingObserver(this@VideoViewModel, 1)
        addSource(keywordLive, observer)
        addSource(urlLive, observer)
    }
    val isLoading = MutableLiveData<Boolean>(false)
    val coverUri = MutableLiveData<Uri?>(null)

    var autoRefresh: Boolean = true
    var title: String = ""
    var progress: Float = 0.0f
    var playUrl: String = ""
    var sourceName: String = ""
}
