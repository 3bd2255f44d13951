package app.adapter

import app.model.RewardItem

/**
 * The month's rewards (CheckInViewModel.refreshRewardConfig). They come without the user's state,
 * so the received ones are asked for again once the list is shown (ReceivedRewardHandler marks
 * them).
 */
class RewardConfigHandler(private val viewModel: CheckInViewModel) : Function1<List<RewardItem>?, Unit> {
    override fun invoke(list: List<RewardItem>?) {
        if (list == null) return
        viewModel.rewardList.value = list.toMutableList()
        viewModel.refreshReceivedReward()
    }
}
