/*
 * Sends an email check of the screen's verification code and input text, with null values sent as
 * empty strings.
 */
package app.core

import app.net.repository.AppServices
import app.net.repository.CheckEmailCoroutine
import app.settings.SetEmailScreen

suspend fun CsNextClickCoroutine(
    owner: SetEmailScreen,
) = AppServices.apiClient.request(
    CheckEmailCoroutine(
        owner.viewModel.verifyCode.value ?: "",
        owner.viewModel.inputText.value ?: "",
        "",
    ),
)
