/*
 * Configures a RequestBuilder so that a successful response is handed to FamilyInfoSaver.
 */
package app.adapter

import app.request.RequestBuilder

object FamilySaverConfigurer : (RequestBuilder) -> Unit {

    override fun invoke(builder: RequestBuilder) {
        builder.onSuccess = FamilyInfoSaver
    }
}
