package app.adapter

import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import kotlinx.coroutines.Dispatchers

class VideoViewModel : BaseViewModel() {
    val keywordLive = MutableLiveData<String>("")
    val urlLive = MutableLiveData<String>("")
    /**
     * One shared SwitchingObserver recomputes this whenever either the keyword or the url changes.
     */
    val resultLive = MediatorLiveData<Boolean>().apply {
        val observer = SwitchingObserver(1, this@VideoViewModel)
        addSource(keywordLive, observer)
        addSource(urlLive, observer)
    }
    val isLoading = MutableLiveData<Boolean>(false)
    val coverUri = MutableLiveData<Uri?>(null)

    var isImage: Boolean = true
    var mimeType: String = ""
    var fileSizeMb: Float = 0.0f
    var fileExtension: String = ""
    var attachmentUrl: String = ""

    /**
     * The picked attachment (null when the picker was cancelled) is read, copied and uploaded on
     * IO by HandleUriContinuation; the loading dialog shows until the upload ends.
     */
    fun setAttachment(uri: Uri?) {
        if (uri == null) return
        showLoading()
        launch(Dispatchers.IO) { HandleUriContinuation(this@VideoViewModel, uri).invoke(this) }
    }

    /** Drops the attachment (one too large, or a removed one) and ends the loading dialog. */
    fun reset() {
        coverUri.postValue(null)
        mimeType = ""
        fileExtension = ""
        fileSizeMb = 0.0f
        attachmentUrl = ""
        hideLoading()
    }
}
