/*
 * Sends a VideoReminderRequest with the movie's id and a fixed "HD" argument, returning the raw
 * response.
 */
package app.adapter

import app.model.MovieInfo
import app.net.repository.AppServices
import app.net.repository.VideoReminderRequest

class VideoReminderSaver(
    private val request: MovieInfo,
) {
    suspend fun save(): Any? =
        AppServices.request(
            VideoReminderRequest(request.id, "HD")
        )
}
