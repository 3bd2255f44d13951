/*
 * Sets the badge state to true when any item has type 1, then always resets the feedback request
 * to Loading(0), even for null.
 */
package app.viewmodel

import app.model.BadgeItem
import app.request.ConfigState

class PurchaseListHandler(val viewModel: MainViewModel) : Function1<List<BadgeItem>?, Unit> {
    override fun invoke(it: List<BadgeItem>?) {
        it?.let {
            it.forEach {
                if (it.type == 1) viewModel.badgeState.setValue(true)
            }
        }
        viewModel.feedbackRequest = ConfigState.Loading(0)
    }
}
