/*
 * Ignores all three arguments and sets the holder's feedbackRequest to ConfigState.Error(3, null).
 */
package app.viewmodel

import app.request.ConfigState

class ErrorHolderHandler(
    private val holder: MainViewModel
) : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(code: Int?, error: Throwable?, message: String?) {
        holder.feedbackRequest = ConfigState.Error(3, null)
    }
}
