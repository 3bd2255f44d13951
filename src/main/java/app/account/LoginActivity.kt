/*
 * Shows the login layout activity_a_login backed by VerificationViewModel, hands that view model
 * and the shared MainViewModel instance to the binding, and tints the status bar in init.
 * Launcher.start, and the companion start that calls it, open the screen with a plain intent
 * carrying no extras. An OK result for request code 1 closes the screen.
 */
package app.account

import app.base.BindingConfig
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.b.R
import com.common.R.color
import app.ui2.BaseBindingDialog
import app.viewmodel.MainViewModel
import k5.StatusBarHelper
import app.ui.binding.LoginBindingBase
import app.adapter.VerificationViewModel

class LoginActivity : BaseBindingDialog<LoginBindingBase, VerificationViewModel>(
    R.layout.activity_a_login,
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
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // No result is set before finishing, so a caller that started this screen for a result
            // receives the default RESULT_CANCELED.
            finish()
        }
    }

    object Launcher {

        /**
         * Uses startActivity rather than starting for a result, so the caller is not told how the
         * login ended.
         */
        fun start(activity: FragmentActivity) {
            with(activity) {
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0

        /** [Launcher.start] under the name the home and VIP screens use. */
        fun start(activity: FragmentActivity) = Launcher.start(activity)
    }
}
