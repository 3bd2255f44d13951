package app.net.repository

import app.model.FamilyInvite
import com.architecture.net.entity.ApiResponse

/**
 * The user's family: the owner first, then the members, then (for the owner) the invitations
 * waiting. [type] goes on the wire; the trailing argument (null) is ignored.
 */
class MemberRequest(private val type: Int, completion: Any? = null) : suspend () -> ApiResponse<List<FamilyInvite>> {
    override suspend fun invoke() = AppServices.repository.run { safeApiCall { service.getFamilyMembers(type) } }
}
