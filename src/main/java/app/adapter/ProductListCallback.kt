package app.adapter

class ProductListCallback(val viewModel: CheckInViewModel) :
    (Any?) -> Unit {
    override fun invoke(list: Any?) {
        // The cast is unchecked, and a null list is passed through as is.
        viewModel.rewardList.setValue(list as List<CheckInRewardItem>?)
    }
}
