package app.core

import app.net.repository.AppServices
import app.net.repository.CheckEmailCoroutine
import app.settings.CS

/**
 * Sends verifyCode and inputText, each empty when null.
 */
suspend fun CsNextClickCoroutine(
    owner: CS,
) = AppServices.apiClient.request(
    CheckEmailCoroutine(
        null,
        owner.viewModel.verifyCode.value ?: "",
        owner.viewModel.inputText.value ?: "",
        null,
    ),
)
