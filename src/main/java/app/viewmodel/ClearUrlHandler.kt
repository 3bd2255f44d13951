/*
 * Same as ClearStoredUrlHandler, but checks liveTime against the URL given at construction.
 */
package app.viewmodel

class ClearUrlHandler(private val url: String) : (@JvmSuppressWildcards Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            if (UserPreferences.liveTime.contains(url)){
                UserPreferences.liveTime = ""
            }
        }
    }
}
