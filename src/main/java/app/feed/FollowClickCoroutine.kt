/*
 * Sends an unfollow request when followStatus is 1 and a follow request otherwise, then casts the
 * result to ApiResponse; it leaves followStatus unchanged.
 */
package app.feed

import app.model.MovieInfo
import app.net.repository.AppServices
import app.net.repository.FollowRequest
import app.net.repository.UnfollowRequest
import com.architecture.net.entity.ApiResponse

suspend inline fun followClickCoroutine(bean: MovieInfo) = when (bean.followStatus) {
    1 -> AppServices.apiClient.execute(UnfollowRequest(bean.id, "COME", null))
    else -> AppServices.apiClient.execute(FollowRequest(bean.id, "COME", null))
} as ApiResponse<*>
