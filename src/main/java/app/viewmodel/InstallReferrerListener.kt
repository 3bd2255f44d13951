/*
 * Handles the outcome of connecting to the Play install referrer service. On OK it saves the
 * referrer details, and if saving throws or the response is not OK, it sets installAwarded to 2.
 */
package app.viewmodel

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.apkfuns.logutils.LogUtils

class InstallReferrerListener(val client: InstallReferrerClient) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                InstallReferrerSaver.saveInstallReferrer(client.installReferrer)
            } catch (e: Exception) {
                LogUtils.w("EY fail:%s", e.toString())
                UserPreferences.installAwarded = 2
            } finally {
                // Because this is in finally, the connection ends whether saving succeeds or
                // throws.
                client.endConnection()
            }
        } else {
            LogUtils.w("EY code:%s", responseCode as Any)
            UserPreferences.installAwarded = 2
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }


}
