/*
 * Runs once quitting is confirmed. With no selected member it toasts the failure text; otherwise
 * it launches the quit request for that member's id with retry, wrapping ExitResultLambda in a
 * LoadingRequestLambda bound to the view model. The quit dialog is dismissed on both paths.
 */
package vip

import app.model.movie.ManageFamilyActivity
import app.viewmodel.MainViewModel
import app.ui3.ToastUtils
import app.request.launchWithRetry
import app.adapter.FamilyQuitCoroutine
import app.adapter.LoadingRequestLambda

//执行退群动作
class FamilyQuitAction(@JvmField val fragment:ManageFamilyActivity) :Function0<Unit> {

   override fun invoke() {
        val viewModel = fragment.viewModel
        val selected = viewModel.selectedMember.value
        if (selected == null) {
            ToastUtils.show(0, MainViewModel.viewModel.countriesState.value.c_fail)
        } else {
            viewModel.launchWithRetry(FamilyQuitCoroutine(selected.id)::quit,
                LoadingRequestLambda(ExitResultLambda(fragment),viewModel))
        }
        val dialog = fragment.quitDialog
        // Allowing state loss avoids an exception if the activity has already saved its state.
        dialog?.dismissAllowingStateLoss()
    }

}
