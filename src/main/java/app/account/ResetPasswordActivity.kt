/*
 * Shows the password reset layout activity_reset_pw backed by VerificationViewModel.
 * createBindingConfig hands that view model and the shared MainViewModel instance to the layout,
 * and init only tints the status bar to the window background color, with no result handling of
 * its own.
 */
package app.account

import app.base.BindingConfig
import android.os.Bundle
import com.b.R
import com.common.R.color
import app.ui2.BaseBindingDialog
import app.viewmodel.MainViewModel
import k5.StatusBarHelper
import app.ui.binding.ProfileHeaderBinding2
import app.adapter.VerificationViewModel

class ResetPasswordActivity : BaseBindingDialog<ProfileHeaderBinding2, VerificationViewModel>(
    R.layout.activity_reset_pw,
    VerificationViewModel::class.java
) {

    override fun createBindingConfig(): BindingConfig {
        val config = BindingConfig(17, this)
        with(config) {
            add(44, viewModel)
            add(16, MainViewModel.viewModel)
        }
        return config
    }

    override fun init(savedStates: Bundle?) {
        StatusBarHelper.of(this).color(color.colorWindowBackground)
    }
}
