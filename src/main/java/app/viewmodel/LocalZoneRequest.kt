package app.viewmodel

import app.net.ApiClient

/**
 * The start-up request for the country (zone) list, once the network is up (FeatureInitializer).
 * The arity and completion arguments are the lambda's shape and are not used.
 */
class LocalZoneRequest(arity: Int = 1, completion: Any? = null) : suspend () -> Any? {
    override suspend fun invoke(): Any? = ApiClient.getCountries()
}
