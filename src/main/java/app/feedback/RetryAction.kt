package app.feedback

/**
 * Hides the loading when a message send ends, whatever its outcome.
 */
class RetryAction(private val viewModel: FeedbackActivity2) : () -> Unit {
    override fun invoke() {
        viewModel.hideLoading()
    }
}
