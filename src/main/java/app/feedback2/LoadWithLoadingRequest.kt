/*
 * Configures a RequestBuilder for saving feedback, assigning ShowLoadingResult as onSuccess and
 * passing the shared LogErrorHandler object to onError.
 */
package app.feedback2

import app.request.RequestBuilder

/**
 * 保存反馈的请求回调：成功时发送事件，失败时提示错误信息
 */
class LoadWithLoadingRequest(private val viewModel: FeedbackViewModel): (RequestBuilder) -> Unit {

    override fun invoke(it: RequestBuilder) {
        it.onSuccess = ShowLoadingResult(viewModel)
        it.onError(LogErrorHandler)
    }

}
