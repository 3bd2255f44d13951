/*
 * Sends an email check of the screen's password and confirmation values, with null values sent as
 * empty strings.
 */
package app.core

import app.net.repository.AppServices
import app.net.repository.CheckEmailCoroutine
import app.settings.SetEmailScreen

suspend fun CsConfirmClickCoroutine(
    owner: SetEmailScreen,
) = AppServices.apiClient.request(
    CheckEmailCoroutine(
        owner.viewModel.password.value ?: "",
        owner.viewModel.confirmation.value ?: "",
        "",
    ),
)
