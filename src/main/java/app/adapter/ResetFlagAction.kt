/*
 * Posts false to the trailer view model's loading flag when invoked.
 */
package app.adapter

class ResetFlagAction(
    private val viewModel: TrailerViewModel,
) : Function0<Unit> {
    override fun invoke() {
        this.viewModel.loading.postValue(false)
    }
}
