package app.core

import app.settings.SettingsScreen

/**
 * The end of a logout: once the signed-out user info has been refreshed (successfully or not), the
 * settings screen's loading state ends; the rows follow the user state through the binding.
 */
class LogoutFinishCallback(private val screen: SettingsScreen) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        screen.hideLoading()
    }
}
