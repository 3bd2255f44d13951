package app.adapter

import app.net.repository.AppServices
import app.net.repository.MemberRequest

class GetMemberCoroutine {
    /**
     * The result comes back as Any? and its type is not checked here.
     */
    suspend operator fun invoke(): Any? {
        return AppServices.apiClient.execute(MemberRequest(1, null))
    }
}
