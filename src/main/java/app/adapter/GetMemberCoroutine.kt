/*
 * A suspend lambda that runs a MemberRequest through the shared API client and returns the untyped
 * result.
 */
package app.adapter

import app.net.repository.AppServices
import app.net.repository.MemberRequest

class GetMemberCoroutine(arity: Int = 1, completion: Any? = null) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return AppServices.apiClient.execute(MemberRequest(1, null))
    }
}
