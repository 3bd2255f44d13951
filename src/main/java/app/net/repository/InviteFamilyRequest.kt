package app.net.repository

import com.architecture.net.entity.ApiResponse

/**
 * The family's owner invites the user of the address [code]; the answer is the family's join
 * code. Refusals the caller tells apart: 61 no place left to invite, 66 the family plan has ended.
 */
class InviteFamilyRequest(private val code: String) : suspend () -> ApiResponse<String> {
    override suspend fun invoke() = AppServices.repository.run { safeApiCall { service.inviteFamily(code) } }
}
