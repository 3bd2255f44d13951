package model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The signed-in user as the server sends it; MainViewModel.userBeanState holds it and
 * UserPreferences stores it. A default instance (userId 0) is the signed-out user.
 *
 * VIP time is kept as three expiry instants: the user's own ([userExpireMillis]), the family
 * plan's ([familyExpireMillis]) and the later of the two ([expireMillis]). [isFamily] is 0 for no
 * family, 1 for a family owner and 2 for a member. [deviceVip] marks that the VIP was confirmed on
 * this device. Callers use the accessor functions, as Java beans are used.
 */
data class UserInfo(
    val userId: Int = 0,
    private var token: String? = null,
    private var account: String? = null,
    val email: String? = null,
    private var nickname: String? = null,
    private var avatar: String? = null,
    private var expireMillis: Long = 0L,
    private var userExpireMillis: Long = 0L,
    private var familyExpireMillis: Long = 0L,
    val isFamily: Int = 0,
    /** 1 once the account has a login name and password of its own (not only a device login). */
    private var setAccount: Int = 0,
    private var deviceVip: Boolean = false,
) {
    /**
     * The all-defaults form the settings screen's logout builds from Java (the shape of Kotlin's
     * default-arguments constructor); the arguments it passes are the defaults, [mask] and
     * [marker] are unused.
     */
    constructor(
        userId: Int, token: String?, account: String?, email: String?, nickname: String?, avatar: String?,
        expireMillis: Long, userExpireMillis: Long, familyExpireMillis: Long, isFamily: Int, setAccount: Int,
        deviceVip: Boolean, mask: Int, marker: Any?,
    ) : this(userId, token, account, email, nickname, avatar, expireMillis, userExpireMillis, familyExpireMillis, isFamily, setAccount, deviceVip)

    fun getToken(): String = token ?: ""

    fun getAccount(): String? = account

    fun isLogin(): Boolean = userId != 0

    fun isSetAccount(): Boolean = setAccount == 1

    /** The name shown for the account: the account name, or the e-mail when there is none. */
    fun showAccount(): String = account?.takeIf { it.isNotEmpty() } ?: email ?: ""

    fun getExpireMillis(): Long = expireMillis

    fun setExpireMillis(millis: Long) {
        expireMillis = millis
    }

    fun getUserExpireMillis(): Long = userExpireMillis

    fun setUserExpireMillis(millis: Long) {
        userExpireMillis = millis
    }

    fun getFamilyExpireMillis(): Long = familyExpireMillis

    fun isDeviceVip(): Boolean = deviceVip

    fun setDeviceVip(vip: Boolean) {
        deviceVip = vip
    }

    fun isVip(): Boolean = expireMillis > System.currentTimeMillis()

    fun isUserVip(): Boolean = userExpireMillis > System.currentTimeMillis()

    fun isFamilyVip(): Boolean = familyExpireMillis > System.currentTimeMillis()

    /** A member (not the owner) of a family whose plan is running. */
    fun isJoinFamilyVip(): Boolean = isFamily == 2 && isFamilyVip()

    fun expireDate(): String = formatDate(expireMillis)

    fun userExpireDate(): String = formatDate(userExpireMillis)

    fun familyExpireDate(): String = formatDate(familyExpireMillis)

    private fun formatDate(millis: Long): String =
        if (millis <= 0L) "" else SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(millis))
}
