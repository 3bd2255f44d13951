/*
 * Shows the final confirmation dialog for leaving a family. The title, body and button labels are
 * read from MainViewModel's localized countriesState at the moment of the call, and the dialog is
 * shown on the family-management activity itself, which FamilyQuitAction later uses to run the
 * request.
 */
package vip

import app.model.movie.ManageFamilyActivity
import app.ui2.ConfirmDialog
import app.viewmodel.MainViewModel

class FamilyQuitDialogLambda(@JvmField val fragment: ManageFamilyActivity) :Function0<Unit> {
   override fun invoke() {
        val viewModel = MainViewModel.viewModel
        val title = viewModel.countriesState.value.family_dialog_final_confirm_title
        val text = viewModel.countriesState.value.family_dialog_final_confirm_quit_content
        val cCancel = viewModel.countriesState.value.c_cancel
        val cConfirm = viewModel.countriesState.value.c_confirm
        // Confirming runs FamilyQuitAction; ConfirmDialog takes the cancel label before the confirm
        // label.
        ConfirmDialog(title, text, cCancel, cConfirm,
            onConfirm = FamilyQuitAction(fragment)).show(fragment)
    }
}
