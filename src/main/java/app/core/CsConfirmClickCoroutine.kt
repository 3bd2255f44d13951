package app.core

import app.net.repository.AppServices
import app.net.repository.CheckEmailCoroutine
import app.settings.CS

/**
 * Null password or confirmation values are sent as empty strings.
 */
suspend fun CsConfirmClickCoroutine(
    owner: CS,
) = AppServices.apiClient.request(
    CheckEmailCoroutine(
        null,
        owner.viewModel.password.value ?: "",
        owner.viewModel.confirmation.value ?: "",
        null,
    ),
)
