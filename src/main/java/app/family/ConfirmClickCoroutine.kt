package app.family

import app.net.repository.AppServices
import app.api.FetchConfigHandler

class ConfirmClickCoroutine : suspend () -> Any? {

    /**
     * Returns the result of fetching config through the shared api client.
     */
    override suspend fun invoke(): Any? {
        return AppServices.apiClient.fetch(FetchConfigHandler())
    }

    constructor()

    /**
     * The compiled lambda's (arity, completion) form used by Java callers; both are unused.
     */
    constructor(arity: Int, completion: Any?) : this()

}
