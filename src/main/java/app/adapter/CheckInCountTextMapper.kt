/*
 * Turns a FamilyCapacity into display text by passing its count and the current
 * check_in_available_mc_count resource string to LocaleUtils.format2.
 */
package app.adapter

import app.model.FamilyCapacity
import app.viewmodel.LocaleUtils
import app.viewmodel.MainViewModel

object CheckInCountTextMapper : Function1<FamilyCapacity, String> {
    override fun invoke(checkInState: FamilyCapacity): String {
        val resources = MainViewModel.viewModel.countriesState.value
        return LocaleUtils.format2(resources.check_in_available_mc_count, checkInState.count)
    }
}
