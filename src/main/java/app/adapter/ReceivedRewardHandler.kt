package app.adapter

import app.model.RewardItem

/**
 * The rewards the user has received this month (CheckInViewModel.refreshReceivedReward): the
 * shown rewards of the same day are marked received (state 1). Before the reward list has come
 * there is nothing to mark; RewardConfigHandler asks again then.
 */
class ReceivedRewardHandler(private val viewModel: CheckInViewModel) : Function1<List<RewardItem>?, Unit> {
    override fun invoke(received: List<RewardItem>?) {
        val rewards = viewModel.rewardList.value ?: return
        val days = received.orEmpty().map { it.day }.toSet()
        viewModel.rewardList.value = rewards.map {
            if (it.day in days && it.state != 1) it.copy(state = 1) else it
        }.toMutableList()
    }
}
