/*
 * Fetches the family parameters through the shared API client; JoinFamilyDialog runs this with
 * FamilyInfoRequestBlock.
 */
package app.family

import app.net.repository.AppServices
import app.net.repository.FetchFamilyParamsRequest

suspend fun familyParamsCoroutine() =
    AppServices.apiClient.call(
        FetchFamilyParamsRequest()
    )
