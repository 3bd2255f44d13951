/*
 * Shows the VIP prompt dialog from a suspend context with fixed arguments.
 */
package app.filter

import app.family.VipPromptDialog

suspend fun initSuspendLambda() {
    VipPromptDialog.Launcher.show(3, null)
}
