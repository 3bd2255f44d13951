package app.adapter

import app.ui3.ToastUtils

/** A failed check-in days request: the spinner stops and the server's message is shown. */
class CheckInError(private val viewModel: CheckInViewModel) : Function3<Int, Throwable, String, Unit> {
    override fun invoke(code: Int, error: Throwable, message: String) {
        viewModel.checkedIn.value = false
        ToastUtils.show(0, message)
    }
}
