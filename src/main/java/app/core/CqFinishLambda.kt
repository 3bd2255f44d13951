/*
 * Hides the settings screen's loading state and closes it, ignoring the Boolean.
 */
package app.core

import app.settings.SettingsScreen

class CqFinishLambda(private val owner: SettingsScreen) : (Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        owner.hideLoading()
        owner.finish()
    }
}
