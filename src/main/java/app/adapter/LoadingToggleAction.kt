/*
 * Sets loadingState to the negation of the stored flag, ignoring the result.
 */
package app.adapter

class LoadingToggleAction(private val viewModel: MovieDetailViewModel, private val loading: Boolean) :
    Function1<Any?,Unit> {
    override fun invoke(result: Any?) {
        viewModel.loadingState.value = !loading
    }
}
