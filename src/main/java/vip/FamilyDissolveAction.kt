/*
 * Runs once dissolving is confirmed. With no selected member it toasts the failure text; otherwise
 * it launches the dissolve request with retry, passing FinishActivityLambda in its config. In both
 * cases the dissolve dialog, if present, is dismissed.
 */
package vip

import app.model.movie.ManageFamilyActivity
import app.viewmodel.MainViewModel
import app.ui3.ToastUtils
import app.request.launchWithRetry
import app.adapter.DissolveFamilyLoader
import app.adapter.RetryRequestConfig

class FamilyDissolveAction(@JvmField val fragment:ManageFamilyActivity) :Function0<Unit> {
     override fun invoke() {
        val viewModel = fragment.viewModel
        val selected = viewModel.selectedMember.value
        if (selected == null) {
            ToastUtils.show(0, MainViewModel.viewModel.countriesState.value.c_fail)
        }
        else {
            viewModel.launchWithRetry(DissolveFamilyLoader()::load,
                RetryRequestConfig(FinishActivityLambda(fragment)))
        }
        val dialog = fragment.dissolveDialog
        // Allowing state loss avoids an exception if the activity has already saved its state.
        dialog?.dismissAllowingStateLoss()
    }

}
