/*
 * On a true result, empties UserPreferences.liveTime when it contains the URL stored in
 * ConfigState.url.
 */
package app.viewmodel

object ClearStoredUrlHandler : (@JvmSuppressWildcards Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            if (UserPreferences.liveTime.contains(ConfigState.url)){
                UserPreferences.liveTime = ""
            }
        }
    }
}
