package app.net.repository

import app.model.FamilyInfo
import com.architecture.net.entity.ApiResponse

/** The user's family plan limits: join times left and when the family's plan ends. */
class FetchFamilyParamsRequest : suspend () -> ApiResponse<FamilyInfo> {
    override suspend fun invoke() = AppServices.repository.run { safeApiCall { service.getFamilyInfo() } }
}
