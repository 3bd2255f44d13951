package app.dialog

import app.request.RequestBuilder
import app.ui3.ToastUtils
import com.architecture.R

/**
 * The callbacks of the quick feedback form's submit: a loading dialog while the request runs,
 * then a success toast and the form closes. A failed request toasts its message and leaves the
 * form open, so the user may try again.
 */
class RequestLoadingBlock(private val dialog: FeedbackDialog) : (RequestBuilder) -> Unit {

    override fun invoke(builder: RequestBuilder) {
        builder.onStart = { dialog.showLoading(null, false) }
        builder.onComplete = { dialog.hideLoading() }
        builder.onSuccess = { _: Any? ->
            ToastUtils.show(R.string.success)
            dialog.dismissAllowingStateLoss()
        }
        builder.onError = { _, _, message -> ToastUtils.show(message) }
    }
}
