/*
 * Runs the join-family form: the typed code, a hint line and two error flags live in LiveData that
 * the layout binds through the aliases at the end. bindContent observes both flags so that each
 * change rebuilds the hint through updateJoinState, and starts a family-params fetch that fills
 * UserPreferences. Error handlers set infoReady or joinError, and editing the code clears
 * joinError.
 */
package app.family

import android.os.Bundle
import app.base.BindingConfig
import app.coroutine.CoroutineLauncher
import app.dialog.BaseDialog
import app.ui.binding.FormBinding
import app.util.setValueSafe
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import app.viewmodel.format2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.b.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class JoinFamilyDialog(
    val onConfirm: (() -> Unit)? = null,
) : BaseDialog<FormBinding>(
    R.layout.dialog_family_join, -1, 0, 0, 0, 80, false, 0f
) {
    companion object {
        const val DEFAULT_REMAIN_COUNT = 0

        // Refreshes the hint text below the code input from the current error flags
        fun updateJoinState(dialog: JoinFamilyDialog) {
            // infoReady takes precedence over joinError when both are set; the hint then shows the
            // stored family's end date and remaining join count.
            if (dialog.infoReady.value == true) {
                var expiredInfo = ""
                var remainTimes = 0
                val familyInfo = UserPreferences.familyParam
                if (familyInfo == null) {
                    // With no stored params yet, the fetch is started again and the hint shows
                    // "--" and 0 for now; the fetch only updates UserPreferences, so the hint
                    // keeps these values until a flag changes again.
                    CoroutineLauncher.launchRequestOnIO(dialog, ::familyParamsCoroutine, FamilyInfoRequestBlock)
                    expiredInfo = "--"
                } else {
                    val timestamp = familyInfo.endDate
                    // An endDate of 0 leaves the date as an empty string.
                    if (timestamp != 0L) {
                        val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                        expiredInfo = formatter.format(Date(timestamp))
                    }
                    remainTimes = familyInfo.remainJoinCount
                }
                dialog.joinInfoText.value = MainViewModel.viewModel.countriesState.value.family_dialog_join_no_times
                    .format2(expiredInfo, remainTimes)
            } else if (dialog.joinError.value == true) {
                dialog.joinInfoText.value = MainViewModel.viewModel.countriesState.value.family_dialog_join_code_error
            } else {
                dialog.joinInfoText.setValueSafe("")
            }
        }
    }

    val joinInfoText = MutableLiveData<String>("")
    val codeInput = MutableLiveData<String>("")
    val infoReady = MutableLiveData<Boolean>(false)
    val joinError = MutableLiveData<Boolean>(false)
    /**
     * Each edit clears joinError, which clears the code-error hint through its observer, and
     * widens the letter spacing once there is text; blank input makes the derived value false,
     * which the layout reads as confirmEnabled.
     */
    val codeValidity: LiveData<Boolean> = codeInput.map {
        joinError.setValueSafe(false)
        binding?.pinCodeInput?.letterSpacing = if (it.isNullOrEmpty()) 0f else 0.3f
        !it.isNullOrBlank()
    }

    override fun createBindingConfig(): BindingConfig {
        // 17 and 16 are data binding variable ids (dialog, view model)
        return BindingConfig(17, this).apply { add(16, MainViewModel.viewModel) }
    }

    override fun bindContent(savedInstanceState: Bundle?) {
        infoReady.observe(this) { updateJoinState(this) }
        joinError.observe(this) { updateJoinState(this) }
        // Prefetches the params so that they may already be stored when infoReady turns true.
        CoroutineLauncher.launchRequestOnIO(this, ::familyParamsCoroutine, FamilyInfoRequestBlock)
    }

    // The binding's names for the live data above (the same objects): the typed code, the hint
    // below the input, the input's selected (error) state and the confirm button's enabled state.
    @JvmField
    val pinCodeText: MutableLiveData<String> = codeInput
    @JvmField
    val messageText: LiveData<String> = joinInfoText
    @JvmField
    val inputSelected: LiveData<Boolean> = joinError
    @JvmField
    val confirmEnabled: LiveData<Boolean> = codeValidity
}
