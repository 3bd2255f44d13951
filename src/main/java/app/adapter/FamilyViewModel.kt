package app.adapter

import android.graphics.Color
import androidx.lifecycle.d1_2
import androidx.lifecycle.f0_2
import app.base.BaseViewModel
import app.bean.ProductItem
import app.request.CoroutineLauncher
import app.ui3.NonNullLiveData
import app.viewmodel.LocaleUtils
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import com.fenvatra.R

class FamilyViewModel : BaseViewModel() {

    companion object
    {
        @JvmStatic
        fun buildMaxMemberTip(): String {
            // Fills the vip_max_member template with the family member count.
            val template = MainViewModel.viewModel.countriesState.d().vip_max_member
            return LocaleUtils.format2(template, UserPreferences.familyVipMemberCount)
        }
    }

    val productList = NonNullLiveData(UserPreferences.vipSchemes)
    val familyProductList = NonNullLiveData(UserPreferences.familySchemes)
    val selectedIndex = NonNullLiveData(0)

    val selectedProduct = f0_2<ProductItem>()
    val selectedFamilyProduct = f0_2<ProductItem>()

    /**
     * it!! throws if the selected product is null when mapped. The price is appended to the
     * vip_launch_pay prefix.
     */
    val productPriceText = d1_2.a(selectedProduct) { MainViewModel.viewModel.countriesState.d().vip_launch_pay + it!!.price }
    val familyPriceText = d1_2.a(selectedFamilyProduct) { MainViewModel.viewModel.countriesState.d().vip_launch_pay + it!!.price }

    val processing = f0_2<Boolean>()

    val joinIconRes = d1_2.a(MainViewModel.viewModel.userBeanState) { if (it!!.isJoinFamilyVip) R.drawable.img_family_settings else R.drawable.img_family_join }
    val userAvatarRes = d1_2.a(MainViewModel.viewModel.userBeanState) { if (it!!.isUserVip) R.drawable.img_default_vip_avatar else R.drawable.img_default_avatar }
    val familyAvatarRes = d1_2.a(MainViewModel.viewModel.userBeanState) { if (it!!.isFamilyVip) R.drawable.img_default_vip_avatar else R.drawable.img_default_avatar }
    /**
     * isOwner == 1 wins over membership. Neither case gives 0.
     */
    val tagIconRes = d1_2.a(MainViewModel.viewModel.userBeanState) { when { it!!.isOwner == 1 -> R.drawable.img_tag_vip_leader; it.isJoinFamilyVip -> R.drawable.img_tag_vip_member; else -> 0 } }
    /**
     * Gold when the expiry millis are positive, grey otherwise.
     */
    val userColor = d1_2.a(MainViewModel.viewModel.userBeanState) { Color.parseColor(if (it!!.userExpireMillis > 0) "#E1B367" else "#C4C4C6") }
    val familyColor = d1_2.a(MainViewModel.viewModel.userBeanState) { Color.parseColor(if (it!!.familyExpireMillis > 0) "#E1B367" else "#C4C4C6") }

    /**
     * Built once at construction, so later member-count changes are not reflected here.
     */
    val maxMemberTip = NonNullLiveData(buildMaxMemberTip())

    fun refresh() {
        CoroutineLauncher.launch(this, { loadProductsSd() }, LaunchLoadingSetup(this), 6)
        CoroutineLauncher.launch(this, { loadFamilyProductsSd() }, ConfigRequestConfigurer(this), 6)
        // User refresh and family scheme params run only when logged in. Both product lists always
        // load.
        if (MainViewModel.viewModel.isLogin2()) {
            MainViewModel.viewModel.refreshUserInfo(null)
            CoroutineLauncher.launch(this, { getFamilySchemeParamsSd() }, FamilySaverConfigurer, 6)
        }
    }
}
