/*
 * When invoked, sets the activity's loading live data to false.
 */
package app.feedback

class HideLoadingAction(private val viewModel: FeedbackActivity2) : () -> Unit {
    override fun invoke() {
        viewModel.loadingLiveData.setValue(false)
    }
}
