/*
 * Sets the see-all screen's refresh flag to true when invoked.
 */
package app.detail

import app.feedback.SeeAllActivity

class ShowLoadingAction(private val viewModel: SeeAllActivity) : () -> Unit {
	override fun invoke() {
		viewModel.refreshLiveData.value = true
	}
}
