/*
 * Suspends while AppServices fetches the common config for "a_config", returning it untyped.
 */
package app.viewmodel

import app.net.repository.AppServices

class CommonConfigFetcher {
    suspend fun fetch(): Any? {
        return AppServices.instance.fetchCommonConfig("a_config")
    }
}
