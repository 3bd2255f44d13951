/*
 * Holds the state for a family and VIP purchase screen. The product lists start from the schemes
 * stored in UserPreferences, and the two selected products are turned into price labels. Icons,
 * avatars, tags and colors are worked out from the user state shared through MainViewModel, so
 * they update whenever that state changes. refresh() starts the product and family-config loads
 * every time, and starts the user-info and family-params fetches only for a logged-in user.
 */
package app.adapter

import android.graphics.Color
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.entity.ProductItem
import app.coroutine.CoroutineLauncher
import app.ui3.NonNullLiveData
import app.viewmodel.LocaleUtils
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import app.net.repository.AppServices
import app.net.repository.FetchFamilyParamsRequest
import app.net.repository.VipSchemeCoroutine
import com.fenvatra.R

class FamilyViewModel : BaseViewModel() {

    companion object
    {
        // Fills the localized vip_max_member template with the stored family member count, reading
        // both values at the moment of the call.
        @JvmStatic
        fun buildMaxMemberTip(): String {
            val template = MainViewModel.viewModel.countriesState.value.vip_max_member
            return LocaleUtils.format2(template, UserPreferences.familyVipMemberCount)
        }
    }

    /**
     * Falls back to an empty list when no schemes are stored, so both NonNullLiveData lists start
     * with a value.
     */
    val productList = NonNullLiveData(UserPreferences.vipSchemes.orEmpty())
    val familyProductList = NonNullLiveData(UserPreferences.familySchemes.orEmpty())
    @JvmField
    val selectedIndex = NonNullLiveData(0)

    val selectedProduct = MutableLiveData<ProductItem>()
    val selectedFamilyProduct = MutableLiveData<ProductItem>()

    /**
     * Puts the localized vip_launch_pay text before the item price. Because of `!!`, setting
     * selectedProduct to null throws inside the mapping.
     */
    val productPriceText = selectedProduct.map { MainViewModel.viewModel.countriesState.value.vip_launch_pay + it!!.price }
    val familyPriceText = selectedFamilyProduct.map { MainViewModel.viewModel.countriesState.value.vip_launch_pay + it!!.price }

    val processing = MutableLiveData<Boolean>()

    /**
     * Every mapping below uses `!!` on userBeanState, so a null user posted there throws while it
     * is being observed.
     */
    @JvmField
    val joinIconRes = MainViewModel.viewModel.userBeanState.map { if (it!!.isJoinFamilyVip()) R.drawable.img_family_settings else R.drawable.img_family_join }
    val userAvatarRes = MainViewModel.viewModel.userBeanState.map { if (it!!.isUserVip()) R.drawable.img_default_vip_avatar else R.drawable.img_default_avatar }
    val familyAvatarRes = MainViewModel.viewModel.userBeanState.map { if (it!!.isFamilyVip()) R.drawable.img_default_vip_avatar else R.drawable.img_default_avatar }
    /**
     * The leader check comes first, so a user with isFamily == 1 gets the leader tag even if
     * isJoinFamilyVip() is also true. A result of 0 means no tag drawable.
     */
    val tagIconRes = MainViewModel.viewModel.userBeanState.map { when { it!!.isFamily == 1 -> R.drawable.img_tag_vip_leader; it.isJoinFamilyVip() -> R.drawable.img_tag_vip_member; else -> 0 } }
    /**
     * Gold is used only when the expiry millis are above zero. For example, an expiry of 0 gives
     * the grey color.
     */
    val userColor = MainViewModel.viewModel.userBeanState.map { Color.parseColor(if (it!!.getUserExpireMillis() > 0) "#E1B367" else "#C4C4C6") }
    val familyColor = MainViewModel.viewModel.userBeanState.map { Color.parseColor(if (it!!.getFamilyExpireMillis() > 0) "#E1B367" else "#C4C4C6") }

    /**
     * Computed once, at construction. Later changes to the country strings or the member count do
     * not reach it unless it is set again.
     */
    val maxMemberTip = NonNullLiveData(buildMaxMemberTip())

    fun refresh() {
        // The product and family-config loads are not gated on login, unlike the family-params
        // fetch below.
        CoroutineLauncher.launch(this, { loadProductsSd() }, LaunchLoadingSetup(this), 6)
        CoroutineLauncher.launch(this, { loadFamilyProductsSd() }, ConfigRequestConfigurer(this), 6)
        if (MainViewModel.viewModel.isLogin2()) {
            MainViewModel.viewModel.refreshUserInfo(null)
            CoroutineLauncher.launch(this, { getFamilySchemeParamsSd() }, FamilySaverConfigurer, 6)
        }
    }

    /** Every VIP product; FamilySplitter splits them into the individual and the family list. */
    private suspend fun loadProductsSd() = AppServices.request(VipSchemeCoroutine(false))

    /** The family config items; ClientNumberHandler reads the member limit (client_num) from them. */
    private suspend fun loadFamilyProductsSd() = AppServices.fetch("family")

    /** The user's family; FamilyInfoSaver stores it. */
    private suspend fun getFamilySchemeParamsSd() = AppServices.request(FetchFamilyParamsRequest())
}
