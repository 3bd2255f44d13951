/*
 * Success callback for the user-info request. It marks a VIP user's device as VIP, logs in any
 * non-null user, and then reports Success and true in every case.
 */
package app.viewmodel

import app.request.ConfigState
import model.UserInfo
import com.apkfuns.logutils.LogUtils
import kotlin.jvm.internal.Lambda

class VipStatusHandler(
    val store: MainViewModel,
    val callback: ((Boolean) -> Unit)?,
) : Lambda<Unit>(1), Function1<UserInfo?, Unit> {

    override operator fun invoke(user: UserInfo?) {
        LogUtils.i(user)
        // The device flag is set before loginWithBean, so the login receives the updated user.
        if (user != null && user.isVip()) {
            user.setDeviceVip(true)
        }
        if (user != null) {
            store.loginWithBean(user, 0)
        }
        store.userInfoRequest = ConfigState.Success(0)
        callback?.invoke(true)
    }
}
