/*
 * Suspends while the shared API client sends a FetchFamilyParamsRequest, then returns its
 * response.
 */
package app.adapter

import app.net.repository.AppServices
import app.net.repository.FetchFamilyParamsRequest

class FamilyParamsReloader {

    suspend fun reload() = AppServices.apiClient.request(FetchFamilyParamsRequest())
}
