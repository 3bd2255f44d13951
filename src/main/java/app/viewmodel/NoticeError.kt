package app.viewmodel

import app.request.ConfigState

/** The notice failed to load: the next loadNotice tries again. */
class NoticeError(private val viewModel: MainViewModel) : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(code: Int?, error: Throwable?, message: String?) {
        viewModel.noticeRequest = ConfigState.Error(3, null)
    }
}
