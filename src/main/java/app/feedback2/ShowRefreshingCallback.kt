/*
 * Request start hook that sets the subscription view model's isPriceLoading to true.
 */
package app.feedback2

internal class ShowRefreshingCallback(private val viewModel: SubscriptionViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.isPriceLoading.value = true
    }

}
