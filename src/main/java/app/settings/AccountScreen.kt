/*
 * Account dialog with no setup of its own: init is empty, and all it shows comes from binding
 * itself and the shared MainViewModel instance into the account layout.
 */
package app.settings

import app.base.BindingConfig
import app.ui2.BaseBindingDialog
import app.viewmodel.MainViewModel
import android.os.Bundle
import com.b.R
import app.ui.binding.EditFormBinding
import app.base.BaseViewModel

class AccountScreen : BaseBindingDialog<EditFormBinding, BaseViewModel>(R.layout.activity_account, BaseViewModel::class.java) {

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(17, this).apply {
            add(16, MainViewModel.viewModel)
        }
    }

    override fun init(savedInstanceState: Bundle?) {

    }
}
