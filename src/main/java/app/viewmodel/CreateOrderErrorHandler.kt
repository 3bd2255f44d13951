/*
 * Reports a failed order creation through onError with the pay_create_order_fail text, or "Failed
 * to create order" when that text is null or the literal "Text"; a null code becomes -1.
 */
package app.viewmodel

internal class CreateOrderErrorHandler(
    private val onError: (Int, String) -> Unit,
) : Function3<Int?, Throwable?, String?, Unit> {
    override fun invoke(p1: Int?, p2: Throwable?, p3: String?) {
        MainViewModel.viewModel.countriesState.value.pay_create_order_fail.takeIf { it != "Text" }?.let { failMsg ->
            ErrorNotifier.showMessage(onError, failMsg, p1 ?: -1)
        } ?: ErrorNotifier.showMessage(onError, "Failed to create order", p1 ?: -1)
    }
}
