package app.adapter

import app.net.repository.AppServices

/** Asks the server for the trailers and clips of the previewed video (the view model's offset). */
class TrailersLoadJob(private val viewModel: TrailerViewModel) {
    suspend fun run() = AppServices.repository.getTrailers(viewModel.offset)
}
