/*
 * Lets the user pick a document as a feedback attachment and reacts to the view model's state.
 * init registers the picker and observes coverUri and isLoading. A coverUri change redraws the
 * attachment preview and its icons, and an isLoading value of true opens the history screen.
 * viewModelObserve handles action codes: one moves to history and closes this screen, the other
 * shows a success dialog that closes itself after a delay. The picked Uri goes straight to
 * viewModel.setAttachment.
 */
package feedback2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.ui2.BaseBindingDialog
import app.viewmodel.MainViewModel
import coil.request.ImageRequest
import com.architecture.R.string
import com.b.R.layout
import com.fenvatra.R.drawable
import app.ui3.ImageLoaderHelper
import app.ui.binding.InputBindingBase
import dialogs.ResultDialog
import util.launch
import kotlinx.coroutines.delay
import app.base.BindingConfig
import app.base.ConfigEvent
import app.adapter.VideoViewModel

/**
 * 功能描述：提交反馈
 */
class FeedbackActivity :
    BaseBindingDialog<InputBindingBase, VideoViewModel>(layout.activity_feedback, VideoViewModel::class.java) {
    // 定义一个伴生对象来保存常量
    companion object {
        // 跳转到反馈历史
        private const val KEY_REQUEST_JUMP_HISTORY = 1
        // 提交成功
        private const val KEY_REQUEST_SUBMIT_SUCCESS = 2
    }

    // 声明一个延迟初始化的变量 attachmentPicker，用于处理文档选择回调
    lateinit var attachmentPicker: ActivityResultLauncher<Array<String>>

    // 重写父类的 createBindingConfig 方法以配置工具栏
    override fun createBindingConfig(): BindingConfig? {
        // 调用 BindingConfig 类来创建一个新的配置对象
        val config = BindingConfig(17, this)
        // 绑定 viewModel 与公共绑定变量
        config.add(44, viewModel)
        // Binds MainViewModel.viewModel, read from MainViewModel itself rather than from this
        // screen's view model, next to the screen's own viewModel.
        config.add(16, MainViewModel.viewModel)
        return config
    }

    // ui初始化
    override fun init(savedInstanceState: Bundle?) {
        // 打开文档选择
        attachmentPicker = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.OpenDocument()) { uri ->
            viewModel.setAttachment(uri)
        }

        // 获取封面 URI 观察器
        val coverUri = viewModel.coverUri
        // Each emission redraws the attachment area from the Uri alone. For example, a non-null
        // Uri with viewModel.isImage false shows both the delete and play icons, while null hides
        // both and restores the add placeholder.
        coverUri.observe(this) { uri: Uri? ->
            binding?.apply {
                // 加载图片并设置到 imgFile
                val imageLoader = ImageLoaderHelper.imageLoader
                val request = ImageRequest.Builder(imgFile.context)
                    .data(uri)
                    .target(imgFile)
                    .build()
                imageLoader.enqueue(request)
                // 设置删除按钮可见性
                imgDelete.visibility = if (uri != null) View.VISIBLE else View.GONE
                // 设置播放按钮可见性
                imgPlay.visibility =
                    if (uri == null || this@FeedbackActivity.viewModel.isImage) View.GONE else View.VISIBLE
                // 设置附件视图背景
                if (uri == null) {
                    imgFile.setBackgroundResource(drawable.img_feedback_add_attachment)
                } else {
                    // Clearing the placeholder keeps it from drawing behind the loaded image.
                    imgFile.background = null
                }
            }
        }

        // 加载状态
        val loadingState = viewModel.isLoading
        // 观察 isLoading 属性
        loadingState.observe(this) { isApiCalling ->
            // 当 isApiCalling 为 true 时，启动 FeedbackHistoryActivity
            if (isApiCalling) {
                // finish() follows, so leaving the history screen does not return to this form.
                startActivity(Intent(this, FeedbackHistoryActivity::class.java))
                finish()
            }
        }
    }

    override fun viewModelObserve(config: ConfigEvent?) {
        when (config) {
            is ConfigEvent.Action -> {
                when (config.code) {
                    KEY_REQUEST_JUMP_HISTORY -> {
                        startActivity(Intent(this, FeedbackHistoryActivity::class.java))
                        finish()
                    }


                    // Unlike the history code, success keeps this screen open, and the dialog is
                    // dismissed from a coroutine after 1500 ms rather than by the user.
                    KEY_REQUEST_SUBMIT_SUCCESS -> {
                        val dialog = ResultDialog(this).apply {
                            setStateIcon(drawable.img_feedback_success)
                            val successText = this@FeedbackActivity.getString(string.success)
                            title = successText
                            // The text is shown under the success icon.
                            show()
                        }
                        launch(this@FeedbackActivity) {
                            delay(1500)
                            dialog.dismiss()
                        }
                    }
                }
            }

            else -> {}
        }
    }
}
