/*
 * Handles a VIP lookup result. A VIP answer updates the VIP flag and expiry on userInfo; in every
 * case the user is then logged in and the request is marked successful.
 */
package app.viewmodel

import model.UserInfo
import app.request.ConfigState

class VipInfoHandler(
    private val userInfo: UserInfo,
    private val viewModel: MainViewModel,
    private val callback: ((Boolean) -> Unit)?
) : (UserInfo?) -> Unit {
    override fun invoke(vipUserInfo: UserInfo?) {
        if (vipUserInfo != null && vipUserInfo.isVip()) {
            userInfo.setDeviceVip(true)
            userInfo.setUserExpireMillis(vipUserInfo.getExpireMillis())
            // The overall expiry is the later of the two, so a user expiry of 2000 and a family
            // expiry of 5000 give 5000.
            userInfo.setExpireMillis(
                userInfo.getUserExpireMillis().coerceAtLeast(userInfo.getFamilyExpireMillis())
            )
        }

        viewModel.loginWithBean(userInfo, 0)
        viewModel.userInfoRequest = ConfigState.Success(0)
        callback?.invoke(true)
    }
}
