package vip

import app.model.movie.ManageFamilyActivity
import app.ui2.ConfirmDialog
import app.viewmodel.MainViewModel

class FamilyDissolveDialogLambda(@JvmField val fragment: ManageFamilyActivity)
    :Function0<Unit> {
    override fun invoke() {
        val viewModel = MainViewModel.viewModel
        val title = viewModel.countriesState.value.family_dialog_final_confirm_title
        val text = viewModel.countriesState.value
            .family_dialog_final_confirm_dissolve_content
        val cCancel = viewModel.countriesState.value.c_cancel
        val cConfirm = viewModel.countriesState.value.c_confirm
        // Confirming runs FamilyDissolveAction. The cancel label precedes confirm, and all strings
        // are read once from the current countriesState.
        ConfirmDialog(title, text, cCancel, cConfirm,
            onConfirm = FamilyDissolveAction(fragment)
        ).show(fragment)
    }
}
