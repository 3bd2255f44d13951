/*
 * Holds the invite dialog's state for data binding: the typed code, a success flag set by
 * InviteErrorHandler, and a validity derived from the code, all passed to the layout as this
 * dialog.
 */
package app.family

import android.os.Bundle
import app.base.BindingConfig
import app.dialog.BaseDialog
import app.ui.binding.DialogBinding2
import app.util.isValidCode
import app.util.setValueSafe
import app.viewmodel.MainViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.b.R

class FamilyInviteDialog(
    val onConfirm: (() -> Unit)? = null,
) : BaseDialog<DialogBinding2>(
    R.layout.dialog_family_invite, -1, 0, 0, 0, 80, false, 0f
) {
    val codeInput = MutableLiveData<String>("")
    val codeSuccess = MutableLiveData<Boolean>(false)
    /**
     * Each change to codeInput clears codeSuccess before the code is rechecked, so a success flag
     * from error code 61 is reset once the user edits the code.
     */
    val codeValidity: LiveData<Boolean> = codeInput.map {
        codeSuccess.setValueSafe(false)
        it.isValidCode()
    }

    override fun createBindingConfig(): BindingConfig {
        // 17 and 16 are data binding variable ids (dialog, view model)
        return BindingConfig(17, this).apply { add(16, MainViewModel.viewModel) }
    }

    override fun bindContent(savedInstanceState: Bundle?) {

        binding?.let {

        }

    }

}
