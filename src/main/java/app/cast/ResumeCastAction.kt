/*
 * Hands StartCastAction to the VIP prompt and always returns true.
 */
package app.cast

import app.family.VipPromptDialog

object ResumeCastAction : () -> Boolean {
    override fun invoke(): Boolean {
        VipPromptDialog.Launcher.show(1, StartCastAction)
        return true
    }
}
