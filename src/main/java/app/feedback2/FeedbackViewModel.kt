/*
 * Holds the feedback form's state and submits it. Name and email both feed the isFormValid
 * mediator, and the file fields are set from outside. saveFeedback runs the request through the
 * loading-request helper and passes LoadWithLoadingRequest as the callback setup.
 */
package app.feedback2

import app.base.BaseViewModel
import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.detail.LiveDataObserver
import app.net.repository.AppServices
import app.request.launchRequestWithLoadingOnIO

class FeedbackViewModel : BaseViewModel() {
    val name = MutableLiveData<String>("") // 初始化为空字符串
    val email = MutableLiveData<String>("")
    /**
     * Recomputed through the observer added in init whenever name or email changes.
     */
    val isFormValid = MediatorLiveData<Boolean>()
    // 提交状态跟踪
    val isSubmitting = MutableLiveData<Boolean>(false)
    var fileSizeMb: Float = 0f
    var mimeType: String = ""
    var fileExtension: String = ""
    var attachmentUrl: String = ""
    val screenshotUri = MutableLiveData<Uri?>(null)
    var isImage: Boolean = true

    init {
        // 两个输入源共用同一个观察者
        val observer = LiveDataObserver(this, 1)
        isFormValid.addSource(name, observer)
        isFormValid.addSource(email, observer)
    }

    fun saveFeedback() {
        launchRequestWithLoadingOnIO({
            // Null LiveData values are sent as empty strings. Only name, email, attachmentUrl and
            // isImage reach the request.
            val username = name.value ?: ""
            val userEmail = email.value ?: ""
            // attachmentUrl is sent as the content argument, so an unset attachment sends an empty
            // string.
            val content = attachmentUrl

            AppServices.instance.saveFeedback(username, userEmail, content, isImage)
        }, LoadWithLoadingRequest(this))
    }
}
