/*
 * Email-setting dialog that binds its VerificationViewModel and the shared MainViewModel into the
 * layout, then pre-fills verifyCode with the current user's email on init.
 */
package app.settings

import app.base.BindingConfig
import app.ui2.BaseBindingDialog
import app.viewmodel.MainViewModel
import app.adapter.VerificationViewModel
import android.os.Bundle
import com.b.R
import app.ui.binding.EditFormBinding2

class SetEmailScreen : BaseBindingDialog<EditFormBinding2, VerificationViewModel>(R.layout.activity_set_email, VerificationViewModel::class.java) {

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(17, this).apply {
            add(44, viewModel)
            add(16, MainViewModel.viewModel)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        viewModel.verifyCode.value = MainViewModel.viewModel.userBeanState.value.email
        // attemptCount is 2 when no email is on file (null or blank) and 1 when one exists; for
        // example, an empty email gives 2.
        viewModel.attemptCount.value = if (viewModel.verifyCode.value.isNullOrBlank()) 2 else 1
    }
}
