/*
 * Suspends while fetching the user info through the shared API client.
 */
package app.viewmodel

import app.net.repository.AppServices

internal class UserInfoRefreshJob {
    suspend fun refreshUserInfo() = AppServices.apiClient.request { AppServices.api.getUserInfo() }
}
