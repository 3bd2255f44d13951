package app.net.repository

/**
 * What the request layer reads from the app's stored preferences: a server address that overrides
 * the built-in one (a push message can set it), and who is asking. UserPreferences hands itself
 * over as this when it is first used; until then requests carry no user headers.
 */
interface ApiPreferences {
    val apiUrl: String?
    val token: String?
    val deviceId: String?
    val gaid: String?
    val language: String?

    /** Nothing stored yet. */
    object None : ApiPreferences {
        override val apiUrl: String? get() = null
        override val token: String? get() = null
        override val deviceId: String? get() = null
        override val gaid: String? get() = null
        override val language: String? get() = null
    }
}
