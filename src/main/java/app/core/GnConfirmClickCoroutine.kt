/*
 * Sends a confirm request carrying the given value, with its second argument null.
 */
package app.core

import app.net.repository.AppServices
import app.net.repository.GnConfirmRequest

suspend fun GnConfirmClickCoroutine(
    value: String,
) = AppServices.apiClient.request(
    GnConfirmRequest(
        value,
        null,
    ),
)
