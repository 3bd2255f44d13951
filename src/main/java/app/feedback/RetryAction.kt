package app.feedback

/**
 * Passes a retry straight on to the view model's retry.
 */
class RetryAction(private val viewModel: FeedbackActivity2) : () -> Unit {
    override fun invoke() {
        viewModel.hideLoading()
    }
}
