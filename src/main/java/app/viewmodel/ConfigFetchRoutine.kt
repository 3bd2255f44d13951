/*
 * Suspends on AppServices.fetchConfig and returns its result as Any.
 */
package app.viewmodel

import app.net.repository.AppServices

class ConfigFetchRoutine {
    suspend fun run(): Any {
        return AppServices.fetchConfig()
    }
}
