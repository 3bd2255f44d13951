package app.adapter

import app.net.repository.AppServices

/** Asks the server for the videos like the previewed one (the view model's offset). */
class ActorsLoadJob(private val viewModel: TrailerViewModel) {
    suspend fun run() = AppServices.repository.getLikeMovies(viewModel.offset)
}
