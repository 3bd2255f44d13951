/*
 * Request start hook that marks the short-video view model as loading.
 */
package app.feedback2

internal class ShowLoadingCallback(private val viewModel: ShortVideoViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.isLoading.value = true
    }
}
