/*
 * Success callback for the user-info request. For a user who is not VIP, it launches a user-info
 * refresh through CoroutineLauncher, together with a ProductBaseBinding that holds the user, store
 * and callback. For any other case, it logs in a non-null user, sets userInfoRequest to Success
 * and passes true to the callback.
 */
package app.viewmodel

import app.request.ConfigState
import app.coroutine.CoroutineLauncher
import model.UserInfo
import com.apkfuns.logutils.LogUtils
import kotlin.jvm.internal.Lambda

class VipCheckCallback(
    val store: MainViewModel,
    val callback: ((Boolean) -> Unit)?,
) : Lambda<Unit>(1), Function1<UserInfo?, Unit> {

    override operator fun invoke(user: UserInfo?) {
        LogUtils.i(user)
        if (user != null && !user.isUserVip()) {
            CoroutineLauncher.launch(
                store,
                { UserInfoRefreshJob().refreshUserInfo() },
                ProductBaseBinding(
                    user = user,
                    store = store,
                    callback = callback,
                ),
                6
            )
        } else {
            // A null user skips login but is still reported as success.
            if (user != null) {
                store.loginWithBean(user, 0)
            }
            store.userInfoRequest = ConfigState.Success(0)
            callback?.invoke(true)
        }
    }
}
