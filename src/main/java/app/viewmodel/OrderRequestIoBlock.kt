/*
 * Sets up a RequestBuilder so that its request is an ItemIdHandler bound to the given
 * MainViewModel.
 */
package app.viewmodel

import app.request.RequestBuilder
import kotlin.jvm.internal.Lambda

class OrderRequestIoBlock(val store: MainViewModel) : Lambda<Unit>(1),
    Function1<RequestBuilder, Unit> {

    override fun invoke(builder: RequestBuilder) {
        builder.request = ItemIdHandler(store)
    }
}
