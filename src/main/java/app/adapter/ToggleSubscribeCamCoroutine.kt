/*
 * Sends a follow request when subscribe is true and an unfollow request otherwise, both for the
 * owner's movieId with "HD". It returns the client's response cast to ApiResponse, and a result of
 * any other type throws ClassCastException.
 */
package app.adapter

import app.net.repository.AppServices
import app.net.repository.FollowRequest
import app.net.repository.UnfollowRequest
import com.architecture.net.entity.ApiResponse

class ToggleSubscribeCamCoroutine(private val subscribe: Boolean, private val owner: MovieDetailViewModel) {
    suspend operator fun invoke(): ApiResponse<*> {
        val execute = if (subscribe) {
            AppServices.apiClient.execute(FollowRequest(owner.movieId, "HD", null))
        } else {
            AppServices.apiClient.execute(UnfollowRequest(owner.movieId, "HD", null))
        }
        return execute as ApiResponse<*>
    }
}
