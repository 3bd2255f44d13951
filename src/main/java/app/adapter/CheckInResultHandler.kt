package app.adapter

import app.model.FamilyCapacity
import app.viewmodel.MainViewModel

/**
 * The success callback of a check-in (CheckInViewModel.checkIn): keeps the new state (make-up
 * cards, days checked in), reloads the month's days and rewards, refreshes the user (a reward may
 * have added VIP days) and then runs [onDone].
 */
class CheckInResultHandler(
    private val viewModel: CheckInViewModel,
    private val onDone: (() -> Unit)?,
) : Function1<FamilyCapacity?, Unit> {
    override fun invoke(state: FamilyCapacity?) {
        if (state != null) {
            viewModel.checkInState.value = state
        }
        viewModel.loadCalendarDays()
        MainViewModel.viewModel.refreshUserInfo(null)
        onDone?.invoke()
    }
}
