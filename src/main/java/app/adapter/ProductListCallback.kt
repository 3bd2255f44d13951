/*
 * Publishes the result, cast to a reward item list, into rewardList. A null result is passed
 * through as null.
 */
package app.adapter

import app.model.RewardItem

class ProductListCallback(val viewModel: CheckInViewModel) :
    (Any?) -> Unit {
    override fun invoke(list: Any?) {
        viewModel.rewardList.setValue(list as MutableList<RewardItem>?)
    }
}
