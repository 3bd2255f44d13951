package app.net.repository

import com.architecture.net.entity.ApiResponse

/** A member leaves the family [familyId]. */
class QuitFamilyRequest(private val familyId: Int) : suspend () -> ApiResponse<Boolean> {
    override suspend fun invoke() = AppServices.repository.run { safeApiCall { service.quitFamily(familyId) } }
}
