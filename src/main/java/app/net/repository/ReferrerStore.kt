package app.net.repository

/**
 * Values the app learns at start-up and the requests carry along: the install referrer (stored
 * URL-encoded, sent as such to the campaign check) and the language of the loaded texts.
 */
object ReferrerStore {
    @Volatile
    var encodedReferrer: String? = null

    @Volatile
    var language: String? = null
}
