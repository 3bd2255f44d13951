package app.callbacks

import app.net.repository.AppServices
import app.net.repository.ClearRequest

class ClearClickCoroutine : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Returns the API response as is. Both request fields are null.
        return AppServices.api.execute(ClearRequest(null, null))
    }
}
