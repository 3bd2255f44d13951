/*
 * Password-change dialog whose init does nothing. Everything it shows and does comes from binding
 * its own VerificationViewModel and the shared MainViewModel instance into the update-password
 * layout.
 */
package app.settings

import app.base.BindingConfig
import app.ui2.BaseBindingDialog
import app.viewmodel.MainViewModel
import app.adapter.VerificationViewModel
import android.os.Bundle
import com.b.R
import app.ui.binding.PasswordBindingBase

class UpdatePasswordScreen : BaseBindingDialog<PasswordBindingBase, VerificationViewModel>(R.layout.activity_update_pw, VerificationViewModel::class.java) {

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(17, this).apply {
            add(44, viewModel)
            add(16, MainViewModel.viewModel)
        }
    }

    override fun init(savedInstanceState: Bundle?) {

    }
}
