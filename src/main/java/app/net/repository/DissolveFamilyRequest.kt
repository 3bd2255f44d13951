package app.net.repository

import com.architecture.net.entity.ApiResponse

/** The owner ends the family; refused with 65 while the family plan has not ended. */
class DissolveFamilyRequest : suspend () -> ApiResponse<Boolean> {
    override suspend fun invoke() = AppServices.repository.run { safeApiCall { service.dissolveFamily() } }
}
