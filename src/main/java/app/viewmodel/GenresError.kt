package app.viewmodel

import app.request.ConfigState

/** The genre list failed to load: the next loadGenresIfEmpty tries again. */
class GenresError(private val viewModel: MainViewModel) : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(code: Int?, error: Throwable?, message: String?) {
        viewModel.genreRequest = ConfigState.Error(3, null)
    }
}
