/*
 * After the code check succeeds, shows a confirmation whose text carries the server's answer and
 * whose confirm button runs LaunchRequestAction with the same dialog and code.
 */
package app.family

import app.ui2.ConfirmDialog
import app.viewmodel.MainViewModel
import app.viewmodel.LocaleUtils

class JoinSuccessHandler(private val dialog: JoinFamilyDialog, private val code: String) : (String?) -> Unit {
    override fun invoke(value: String?) {
        // A null answer is shown as "--".
        val count = value ?: "--"

        val i18n = MainViewModel.viewModel.countriesState.value

        val content = LocaleUtils.format2(i18n.family_dialog_confirm_join_content, count)

        ConfirmDialog(
            title = i18n.family_dialog_confirm_join_title,
            content = content,
            onConfirm = LaunchRequestAction(dialog, code)
        ).show(dialog.requireActivity())
    }
}
