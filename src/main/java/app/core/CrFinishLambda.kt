/*
 * Toasts the success string, hides loading and finishes SetAccountScreen, while the Boolean
 * argument is ignored.
 */
package app.core

import app.settings.SetAccountScreen
import app.ui3.ToastUtils
import com.architecture.R

class CrFinishLambda( private val owner: SetAccountScreen) : (Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        ToastUtils.show(R.string.success)
        owner.hideLoading()
        owner.finish()
    }

}
