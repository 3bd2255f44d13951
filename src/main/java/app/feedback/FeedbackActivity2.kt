/*
 * Runs a feedback conversation screen: it polls the message list, sends text or attachment
 * messages, and routes taps on media to a picture preview or a player. init registers a document
 * picker and starts a refresh loop tied to the resumed state. refresh and sendMessage both issue
 * requests on IO for feedbackId and hand results to callback objects that get this activity. Input
 * text feeds hasTextLiveData, which the layout reads through stateExpanded to enable sending.
 */
package app.feedback

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.repeatOnLifecycle
import app.base.BaseViewModel
import app.base.BindingConfig
import app.databinding.SearchListBinding
import app.detail.MultiplexCallback
import app.model.FeedItem
import app.model.ads.PreviewPictureActivity
import app.net.repository.AppServices
import app.net.repository.FeedbackMsgCoroutine
import app.net.repository.SendMsgRequest
import androidx.lifecycle.LiveData
import app.ui.adapter2.ResultHandler
import app.ui.adapter2.FeedbackMessageAdapter
import app.ui2.BaseBindingActivity
import app.ui3.ToastUtils
import app.coroutine.CoroutineLauncher
import app.util.CoroutineUtil
import k5.StatusBarHelper
import com.a.R
import com.alibaba.android.arouter.launcher.ARouter
import com.architecture.R.string
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class FeedbackActivity2 : BaseBindingActivity<SearchListBinding, BaseViewModel>(R.layout.activity_feedback_msg_a, BaseViewModel::class.java) {

    override fun createBindingConfig(): BindingConfig? {
        return BindingConfig(17, this)
    }

    /**
     * A non-empty id opens the picture preview when type is true and the player route with the id
     * as uri otherwise; a null or empty id only shows a failure toast.
     */
    val resultHandler = ResultHandler { id, type ->
        if (id != null && id.isNotEmpty()) {
            if (type) {
                PreviewPictureActivity.start(this, id)
            } else {
                ARouter.getInstance().build("/main/LPlayerActivity")
                    .withString("uri", id)
                    .navigation()
            }
        } else {
            ToastUtils.show(string.fail)
        }
    }

    /** The message list's adapter: media taps go to [resultHandler]. */
    val adapter = FeedbackMessageAdapter(resultHandler)

    /** Send is enabled while the input has text (the binding's stateExpanded). */
    val stateExpanded: LiveData<Boolean> get() = hasTextLiveData

    // --- 成员变量 ---
    var fileSizeMb = 0f
    lateinit var pickPictureLauncher: ActivityResultLauncher<Array<String>>

    // --- 业务状态 ---
    val itemsLiveData = MutableLiveData<List<FeedItem>>()
    val loadingLiveData = MutableLiveData(true)
    val inputText = MutableLiveData("")

    var mimeType = ""
    var fileExtension = ""

    /**
     * Gives true only for text with a non-whitespace character: "" and "  " give false, " a" gives
     * true. stateExpanded reads it through a getter, so it never sees this field before it is set.
     */
    val hasTextLiveData = inputText.map(NonBlankFilter)

    val feedbackState = CoroutineUtil.lazyExtra(this, "feedbackState", 0)
    val feedbackId = CoroutineUtil.lazyExtra(this, "feedbackId", 0)

    var isImage = true

    /** Forgets the picked attachment's MIME type, extension and size. */
    fun clearPending() {
        mimeType = ""
        fileExtension = ""
        fileSizeMb = 0f
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarHelper.of(this).color(R.color.a_color_feedback_toolbar)
        // The cast lets MultiplexCallback receive the picked document result typed as Any?.
        @Suppress("UNCHECKED_CAST")
        pickPictureLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument() as ActivityResultContract<Array<String>, Any?>, MultiplexCallback(this, 1))
        CoroutineUtil.launch(this) {
            // 页面处于 RESUMED 时每 30 秒刷新一次
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // repeatOnLifecycle cancels this block when the activity leaves RESUMED and starts
                // it again on the next resume, so isActive ends the loop and every resume
                // refreshes at once.
                while (isActive) {
                    // Polling passes false as the notification flag to ListLoadedCallback.
                    refresh(false)
                    delay(30000)
                }
            }
        }
    }


    /**
     * 刷新反馈消息列表
     */
    fun refresh(notification: Boolean) {
        CoroutineLauncher.launchRequestOnIO(
            this,
            {
                AppServices.api.request { FeedbackMsgCoroutine(feedbackId.value)() }
            }
        ) {
            onSuccess = ListLoadedCallback(this@FeedbackActivity2, notification)

            onComplete = HideLoadingAction(this@FeedbackActivity2)
        }
    }


    /**
     * 发送消息逻辑
     */
    fun sendMessage(query: String?, content: String?, isImage: Boolean) {
        // content goes into the image field for images and into the file field otherwise, so at
        // most one of them is set, and neither when content is null.
        val image = if (isImage) content else null
        val file = if (!isImage) content else null
        CoroutineLauncher.launchRequestOnIO(
            this,
            {
                AppServices.api.request(SendMsgRequest(feedbackId.value, query, image, file))

            }
        ) {
            onSuccess = QueryCallback(this@FeedbackActivity2, query)

            onComplete = RetryAction(this@FeedbackActivity2)

        }
    }

    object NonBlankFilter : Function1<String?, Boolean> {
        override fun invoke(text: String?): Boolean {
            return !(text == null || text.isBlank())
        }
    }
}
