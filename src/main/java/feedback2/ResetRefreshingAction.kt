/*
 * Failure callback that sets refreshing to false; the success path leaves refreshing unchanged.
 */
package feedback2

class ResetRefreshingAction(
    val activity: FeedbackMsgActivity
) : () -> Unit {
    // 当加载失败或出现错误时，设置刷新状态为false
    override fun invoke() {
        activity.refreshing.setValue(false)
    }
}
