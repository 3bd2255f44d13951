/*
 * Handles the result of creating an order for one SKU. A null result sends a failure message to
 * the listener. Otherwise the order becomes ErrorNotifier's shared pending purchase request. If
 * the billing client is not ready, the request waits with pendingFlag set and a connection is
 * started; if it is ready, the purchase runs at once.
 */
package app.viewmodel

import app.entity.CreateOrderResponse
import kotlin.jvm.internal.Lambda

class CreateOrderCallback(
    val listener: (code: Int?, message: String?) -> Unit,
    val sku: String,
) : Lambda<Unit>(1), Function1<CreateOrderResponse?, Unit> {

    override operator fun invoke(result: CreateOrderResponse?) {
        if (result == null) {
            var pay_create_order_fail: String? =
                MainViewModel.viewModel.countriesState.current().pay_create_order_fail
            // "Text" is an unfilled placeholder, so the default message is used instead
            if (pay_create_order_fail == "Text") {
                pay_create_order_fail = null
            }
            // Uses the fixed text when the configured message is missing or was cleared above, and
            // passes -1 with it.
            ErrorNotifier.showMessage(listener, pay_create_order_fail ?: "Failed to create order", -1)
        } else {
            with(ErrorNotifier.instance) {
                val orderId = result.getOrderId()
                val pending = ErrorNotifier.PurchaseRequest(0)
                pending.sku = sku
                pending.orderId = orderId
                pending.listener = listener

                // The request is stored before the readiness check, so it stays in shared state
                // even when the purchase cannot start yet.
                ErrorNotifier.pendingRequest = pending
                if (!ErrorNotifier.billingClient().isReady()) {
                    ErrorNotifier.pendingFlag = true
                    // The connecting flag is set before startConnection, so repeated callbacks do
                    // not start overlapping connections.
                    if (!ErrorNotifier.connecting) {
                        ErrorNotifier.connecting = true
                        ErrorNotifier.billingClient().startConnection(ErrorNotifier.instance)
                    }
                    return@with
                }

                purchase(ErrorNotifier.pendingRequest!!)
            }
        }
    }
}
