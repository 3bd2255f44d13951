/*
 * Binds one video id into a no-argument suspend call for the cast lookup.
 */
package app.net.repository

import app.model.Actor
import com.architecture.net.entity.ApiResponse

/** The cast of one video. */
class GetActorListCoroutine(private val videoId: Int) : suspend () -> ApiResponse<List<Actor>> {
    /**
     * Errors come back inside the response and are never thrown.
     */
    override suspend fun invoke() = AppServices.repository.getActors(videoId)
}
