/*
 * Flips the follow state of the current TV title: when already following it sends an unfollow
 * request for viewModel.movieId, otherwise a follow request, returning the server's response.
 */
package app.adapter

import app.net.repository.AppServices
import app.net.repository.FollowRequest
import app.net.repository.UnfollowRequest
import com.architecture.net.entity.ApiResponse

class ToggleFollowTvContinuation(private val following: Boolean, private val viewModel: MovieDetailViewModel) {
    suspend fun invoke(): ApiResponse<Int> {
        if (following) {
            return AppServices.apiClient.request(UnfollowRequest(viewModel.movieId, "TV"))
        }
        return AppServices.apiClient.request(FollowRequest(viewModel.movieId, "TV"))
    }

}
