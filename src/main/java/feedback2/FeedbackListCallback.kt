/*
 * Success callback for a message load: it logs the list and publishes it to
 * FeedbackMsgActivity.messages. Only when isInit is true does it post ScrollToTopRunnable to the
 * list view 500 ms later.
 */
package feedback2

import com.apkfuns.logutils.LogUtils
import app.model.FeedItem
import feedback.ScrollToTopRunnable

class FeedbackListCallback(
    val activity: FeedbackMsgActivity,
    val isInit: Boolean
) : (List<FeedItem>?) -> Unit {
    override fun invoke(list: List<FeedItem>?) {
        LogUtils.i(list)
        activity.messages.setValue(list)
        if (isInit) {
            activity.binding?.apply {
                // 获取RecyclerView对象
                val rv = this.pictureList
                // 数据加载成功后，延迟定位列表
                rv.postDelayed(ScrollToTopRunnable(this), 500)
            }
        }
    }
}
