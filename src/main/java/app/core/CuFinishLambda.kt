/*
 * Password-change success handler that shows a "Success" toast and closes UpdatePasswordScreen,
 * ignoring the result.
 */
package app.core

import app.settings.UpdatePasswordScreen
import app.ui3.ToastUtils

class CuFinishLambda(private val owner: UpdatePasswordScreen) : (Any) -> Unit {
    override fun invoke(it: Any) {
        ToastUtils.show(0, "Success")
        owner.finish()
    }
}
