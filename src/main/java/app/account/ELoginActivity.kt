/*
 * Hosts a screen on the activity_e_login layout driven by VerificationViewModel.
 * createBindingConfig hands that view model and the shared MainViewModel instance to the layout,
 * and init only tints the status bar to the window background color.
 */
package app.account

import app.base.BindingConfig
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.b.R
import com.common.R.color
import app.ui2.BaseBindingDialog
import app.viewmodel.MainViewModel
import k5.StatusBarHelper
import app.ui.binding.ELoginBindingBase
import app.adapter.VerificationViewModel

class ELoginActivity : BaseBindingDialog<ELoginBindingBase, VerificationViewModel>(
    R.layout.activity_e_login,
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        // Only request code 1 with RESULT_OK closes this screen; any other result leaves it open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Passing RESULT_OK on tells whoever opened this screen for a result that the step
            // succeeded before it closes.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
