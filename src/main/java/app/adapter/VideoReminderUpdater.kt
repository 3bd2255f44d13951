/*
 * Sends a ClearRequest for the owner's movieId as read when updateReminder runs.
 */
package app.adapter

import app.net.repository.AppServices
import app.net.repository.ClearRequest

class VideoReminderUpdater(
    private val owner: MovieDetailViewModel,
) {
    suspend fun updateReminder(): Any? = AppServices.request(
        ClearRequest(owner.movieId)
    )
}
