package app.callbacks

import app.net.repository.AppServices
import app.net.repository.ClearRequest

class ClearClickCoroutine : suspend () -> Any? {
    constructor()

    /** The Java binding's form: its type (1) and the trailing continuation (null) are unused. */
    constructor(type: Int, completion: Any?)

    override suspend fun invoke(): Any? {
        // Returns the API response as is. Both request fields are null.
        return AppServices.api.execute(ClearRequest(null, null))
    }
}
