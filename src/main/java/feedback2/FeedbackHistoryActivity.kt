/*
 * Shows the user's feedback history. It exposes the list and a loading flag as public LiveData
 * fields and an adapter whose item clicks open FeedbackMsgActivity. Loading is handed to
 * launchRequestOnIO with a RefreshFeedbackCoroutine and a LoadFeedbackRequest that receives this
 * activity, and it is started again on every resume.
 */
package feedback2

import app.home.FeedbackAdapter
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.ui2.BaseBindingDialog
import app.viewmodel.MainViewModel
import com.b.R.layout
import app.ui.binding.AbstractFeedbackHistoryBinding
import app.model.BadgeItem
import feedback.FeedbackBundleWriter
import feedback.LoadFeedbackRequest
import feedback.RefreshFeedbackCoroutine
import request.launchRequestOnIO
import app.base.BaseViewModel
import app.base.BindingConfig

/**
 * 反馈历史列表
 */
class FeedbackHistoryActivity :
    BaseBindingDialog<AbstractFeedbackHistoryBinding, BaseViewModel>(layout.activity_feedback_history, BaseViewModel::class.java) {

    // 定义feedbackList变量，用于存储反馈信息列表
    @JvmField
    val historyList = MutableLiveData<List<BadgeItem>>()
    // 定义loading变量，用于表示加载状态，初始值为true
    @JvmField
    val loading = MutableLiveData<Boolean>(true)
    @JvmField
    val feedbackAdapter: FeedbackAdapter = FeedbackAdapter().apply {
        // 当用户点击item的时
        this.itemClickListener = { _, item, _ ->
            if (item != null) {
                // 打开反馈消息页面，并通过 Bundle 传入反馈信息
                val context = this@FeedbackHistoryActivity
                // FeedbackBundleWriter writes the item's id and type into a Bundle, which is
                // passed as extras to the message screen. A click that delivers a null item does
                // nothing.
                val bundleWriter = FeedbackBundleWriter(item.id, item.type)
                val intent = Intent(context, FeedbackMsgActivity::class.java)
                val bundle = Bundle()
                bundleWriter.invoke(bundle)
                intent.putExtras(bundle)
                ContextCompat.startActivity(context, intent, null)
            }
        }
    }

    // 重写父类的 createBindingConfig 方法以配置工具栏
    override fun createBindingConfig(): BindingConfig? {
        // 调用 BindingConfig 类来创建一个新的配置对象
        val config = BindingConfig(17, this)
        config.add(16, MainViewModel.viewModel)
        return config
    }

    // ui初始化
    override fun init(savedInstanceState: Bundle?) {

    }

    // 重写onResume方法，在Activity恢复时刷新反馈信息列表
    override fun onResume() {
        // Reloading here rather than in init refreshes the list each time the user comes back, for
        // example after replying on the message screen.
        super.onResume()

        // 启动协程来加载反馈消息
        launchRequestOnIO(
            RefreshFeedbackCoroutine(1, null),
            LoadFeedbackRequest(this)
        )
    }
}
