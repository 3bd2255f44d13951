/*
 * Picks the check-in label from the current resource strings: the checked-today text when true,
 * otherwise the check-in-today text.
 */
package app.adapter

import app.viewmodel.MainViewModel

object CheckInTextMapper : Function1<Boolean, String> {
    override fun invoke(loggedInToday: Boolean): String = if (loggedInToday) {
        MainViewModel.viewModel.countriesState.value.check_in_checked_today
    } else {
        MainViewModel.viewModel.countriesState.value.check_in_check_in_today
    }
}
