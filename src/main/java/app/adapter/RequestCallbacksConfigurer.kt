/*
 * Wires a TabListViewModel request: success goes to FavoriteListCallback, empty results go to
 * EmptyListCheck and errors go to LoadErrorHandler.
 */
package app.adapter

import app.request.RequestBuilder

class RequestCallbacksConfigurer(private val owner: TabListViewModel) : (RequestBuilder) -> Unit {

    override fun invoke(builder: RequestBuilder) {
        builder.onSuccess = FavoriteListCallback(owner)
        builder.onEmpty = EmptyListCheck(owner)
        builder.onError = LoadErrorHandler(owner)
    }
}
