package app.adapter

import app.net.repository.AppServices

/** Asks the server for the cast of the previewed video (the view model's offset). */
class TabsLoadJob(private val viewModel: TrailerViewModel) {
    suspend fun run() = AppServices.repository.getActors(viewModel.offset)
}
