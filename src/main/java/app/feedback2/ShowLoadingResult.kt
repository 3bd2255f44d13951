/*
 * Success hook for saving feedback that posts ConfigEvent.Loading(1) on the view model's
 * configEvent and ignores the result value.
 */
package app.feedback2

import app.base.ConfigEvent

internal class ShowLoadingResult(private val viewModel: FeedbackViewModel) :
    (Int?) -> Unit {
    override fun invoke(it: Int?) {
        viewModel.configEvent.postValue(ConfigEvent.Loading(1))
    }
}
