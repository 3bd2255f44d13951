/*
 * Account-setting dialog backed by its own VerificationViewModel. Both that model and the shared
 * MainViewModel go into the layout binding, and init pre-fills verifyCode with the current user's
 * email.
 */
package app.settings

import app.base.BindingConfig
import app.ui2.BaseBindingDialog
import app.viewmodel.MainViewModel
import app.adapter.VerificationViewModel
import android.os.Bundle
import com.b.R
import app.ui.binding.EditFormBinding

class SetAccountScreen : BaseBindingDialog<EditFormBinding, VerificationViewModel>(R.layout.activity_set_account, VerificationViewModel::class.java) {

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(17, this).apply {
            add(44, viewModel)
            add(16, MainViewModel.viewModel)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        viewModel.verifyCode.value = MainViewModel.viewModel.userBeanState.value.email
    }
}
