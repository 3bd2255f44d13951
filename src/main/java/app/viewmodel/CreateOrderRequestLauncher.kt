/*
 * Wires an order-creation request: success goes to CreateOrderCallback with the payload, and
 * failure goes to CreateOrderErrorHandler, both sharing onError.
 */
package app.viewmodel

import app.request.RequestBuilder

internal class CreateOrderRequestLauncher(
    private val onError: (Int?, String?) -> Unit,
    private val payload: String,
) : Function1<RequestBuilder, Unit> {
    override fun invoke(it: RequestBuilder) {
        it.onSuccess = CreateOrderCallback(onError, payload)
        it.onError = CreateOrderErrorHandler(onError)
    }
}
