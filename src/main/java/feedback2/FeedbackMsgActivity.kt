/*
 * Shows one feedback conversation, chosen by the feedbackId intent extra, and sends new messages
 * with optional media. init registers a document picker whose result goes to MultiplexCallback,
 * then starts a loop that calls refresh(false) every 30 seconds while resumed. refresh loads
 * through FeedbackMsgCoroutine: on success FeedbackListCallback fills messages, and on failure
 * ResetRefreshingAction clears refreshing. submitFeedback sends text plus an image URL or a video
 * URL.
 */
package feedback2

import adapter.FeedbackMsgAdapter
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.repeatOnLifecycle
import app.ui2.BaseBindingDialog
import app.viewmodel.MainViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.architecture.R.string
import com.b.R.layout
import app.ui3.ToastUtils
import app.ui.binding.FeedbackBindingBase
import app.model.FeedItem
import util.launch
import feedback.SendMessageCoroutine
import feedback.SendMessageRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.model.ads.PreviewPictureActivity
import app.net.repository.AppServices
import app.net.repository.FeedbackMsgCoroutine
import request.launchRequestOnIO
import app.base.BaseViewModel
import app.base.BindingConfig

/**
 * 反馈消息列表
 */
class FeedbackMsgActivity :
    BaseBindingDialog<FeedbackBindingBase, BaseViewModel>(layout.activity_feedback_msg, BaseViewModel::class.java) {

    companion object

    // The picked attachment's size in MB.
    var fileSizeMb = 0f

    // 定义 pickLauncher 变量，用于处理文档选择回调
    lateinit var pickLauncher: ActivityResultLauncher<Array<String>>

    // 消息列表适配器，点击媒体时图片进入预览，视频进入播放页
    val messageAdapter = FeedbackMsgAdapter { url: String?, isImage: Boolean ->
        if (!url.isNullOrEmpty()) {
            // A null or empty url opens nothing and only shows the failure toast.
            if (isImage) {
                PreviewPictureActivity.start(this@FeedbackMsgActivity, url)
            } else {
                ARouter.getInstance().build("/main/LPlayerActivity").withString("uri", url).navigation()
            }
        } else {
            ToastUtils.show(string.fail)
        }
    }

    // 消息列表
    val messages = MutableLiveData<List<FeedItem>>()

    // 刷新状态，初始值为true
    val refreshing = MutableLiveData<Boolean>(true)

    // 输入框内容
    val inputText = MutableLiveData<String>("")

    // 输入内容不为空白时可发送
    val canSend: LiveData<Boolean> = inputText.map { text: String? -> !text.isNullOrBlank() }

    /**
     * Both extras are read lazily on first access and default to 0 when absent, so a missing
     * feedbackId reaches FeedbackMsgCoroutine as 0.
     */
    val feedbackState: Int by lazy { intent.getIntExtra("feedbackState", 0) }

    val feedbackId: Int by lazy { intent.getIntExtra("feedbackId", 0) }

    var isImage = true

    var mimeType = ""

    var fileExtension = ""

    // 重写父类的 createBindingConfig 方法以配置工具栏
    override fun createBindingConfig(): BindingConfig? {
        // 调用 BindingConfig 类来创建一个新的配置对象
        val config = BindingConfig(17, this)
        config.add(16, MainViewModel.viewModel)
        return config
    }

    // ui初始化
    override fun init(savedInstanceState: Bundle?) {
        // 打开文档选择
        pickLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) {
                // A cancelled pick gives null and uploads nothing.
                app.detail.MultiplexCallback(this, 2).onActivityResult(uri)
            }
        }


        // 启动协程，定时刷新消息
        launch(this) {
            // 设置重复生命周期，处于 RESUMED 状态时每30秒刷新一次
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // repeatOnLifecycle cancels this block when the activity drops below RESUMED and
                // restarts it on the next resume. Each resume therefore refreshes at once, and the
                // 30-second timer starts over.
                while (true) {
                    // 判断是否处于活动状态
                    if (!isActive) {
                        break
                    }
                    // 执行刷新操作
                    refresh(false)
                    // 延迟30秒
                    delay(30_000)
                }
            }
        }
    }

    // 刷新方法
    fun refresh(isInit: Boolean) {

        // 启动协程，加载消息
        launchRequestOnIO({
            // Each call sends a new request for the current feedbackId. isInit is passed on to
            // FeedbackListCallback, so only a call with true scrolls the list, and the periodic
            // loop always passes false.
            AppServices.instance.request { FeedbackMsgCoroutine(feedbackId)() }
        }) {
            // 设置成功回调
            onSuccess = FeedbackListCallback(this@FeedbackMsgActivity, isInit)
            // 设置错误回调
            onFailure = ResetRefreshingAction(this@FeedbackMsgActivity)
        }

    }

    // 提交反馈
    fun submitFeedback(text: String?, mediaUrl: String?, isImage: Boolean) {
        // mediaUrl fills exactly one slot. With isImage true and url u, imageUrl is u and videoUrl
        // is null; with false it is the reverse. A null mediaUrl leaves both null.
        val imageUrl = if (isImage) mediaUrl else null
        val videoUrl = if (!isImage) mediaUrl else null

        // 启动协程，发送消息
        launchRequestOnIO(
            SendMessageCoroutine(
                this@FeedbackMsgActivity,
                text,
                imageUrl,
                videoUrl,
                null
            ),
            SendMessageRequest(
                this@FeedbackMsgActivity,
                text
            ),
        )
    }
}
