/*
 * Asks the shared AppServices instance for the actor list of the view model's movieId.
 */
package app.adapter

import app.net.repository.AppServices
import app.net.repository.GetActorListCoroutine

class ActorListJob(private val viewModel: MovieDetailViewModel) {

    suspend fun run() =
        AppServices.instance.request(GetActorListCoroutine(viewModel.movieId))
}
