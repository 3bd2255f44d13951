/*
 * Fetches VIP configs for "family", returning the untyped result.
 */
package app.adapter

import app.net.repository.AppServices

class FamilyConfigRefresher {
    suspend fun refreshVipConfigs(): Any? = AppServices.fetchVipConfigs("family")
}
