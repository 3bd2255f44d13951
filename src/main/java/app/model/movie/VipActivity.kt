/*
 * Membership purchase screen with two tabs, individual and family, whose titles come from
 * localized strings. Tab changes are written to the view model's selectedIndex. The view model
 * refreshes on start and when request code 1 returns RESULT_OK. purchaseVip checks login and
 * family status, passes the product to ErrorNotifier.purchase and turns the result code into a
 * toast or dialog.
 */
package app.model.movie

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.account.LoginActivity
import app.ui.adapter.FragmentListStateAdapter
import app.base.BindingConfig
import app.entity.ProductItem
import app.callbacks.TabTitleBinder
import app.ui.binding.TabLayoutBindingBase
import app.ui.util.bar
import app.ui.util.updateValue
import app.ui2.AdUtilDialog
import app.ui2.BaseBindingDialog
import app.ui3.ToastUtils
import vip.VipFamilyFragment
import vip.VipIndividualFragment
import app.viewmodel.ErrorNotifier
import app.viewmodel.EventTracker
import app.viewmodel.LocaleUtils
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import app.adapter.FamilyViewModel
import com.b.R
import com.google.android.material.tabs.TabLayoutMediator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VipActivity :
    BaseBindingDialog<TabLayoutBindingBase, FamilyViewModel>(
        R.layout.activity_vip,
        FamilyViewModel::class.java
    ) {

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(17, this).apply {
            add(44, viewModel)
            add(16, MainViewModel.viewModel)
            // Binding id 32 receives a constant false.
            add(32, false)
        }
    }

    override fun init(bundleSave: Bundle?) {
        EventTracker.logEvent("b_vip", null)
        bar { build() }
        val mediumPageTitles = arrayListOf(
            MainViewModel.viewModel.countriesState.get().vip_individual,
            MainViewModel.viewModel.countriesState.get().vip_family
        )
        binding?.apply {
            // Set up ViewPager with adapter
            vpDataTabs.setOffscreenPageLimit(2)
            vpDataTabs.setAdapter(FragmentListStateAdapter(this@VipActivity).also {
                it.fragments = mutableListOf<Fragment>(VipIndividualFragment(), VipFamilyFragment())
            })

            // Titles follow list order, individual first and then family, matching the fragment
            // order.
            TabLayoutMediator(tabs, vpDataTabs, TabTitleBinder(mediumPageTitles, 7))
                .attach()

            vpDataTabs.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    this@VipActivity.viewModel.selectedIndex.updateValue(position)
                }
            })
            // Swiping is off, so pages change only through the tabs.
            vpDataTabs.setUserInputEnabled(false)
        }
        viewModel.refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 1 is handled; other codes just reach super.
            1 -> {
                if (resultCode == RESULT_OK) {
                    viewModel.refresh()
                }
            }
        }
    }

    /**
     * The login and family checks run only when withoutAccount is true; when it is false, only a
     * null productItem stops the purchase.
     */
    fun purchaseVip(productItem: ProductItem?, withoutAccount: Boolean) {
        if (withoutAccount) {
            if (!MainViewModel.viewModel.isLogin2()) {
                startActivity(Intent(this@VipActivity, LoginActivity::class.java))
                return
            }
        }
        if (withoutAccount) {
            MainViewModel.viewModel.run {
                // A user who has joined a family plan but whose isFamily is not 1 is blocked with
                // a toast.
                if (userBeanState.get().isJoinFamilyVip() && userBeanState.get().isFamily != 1) {
                    ToastUtils.show(0, countriesState.get().vip_toast_have_joined_can_not_buy_vip)
                    return
                }
            }
        }
        // A null item stops here, after the checks above.
        productItem ?: return
        ErrorNotifier.purchase(
            productItem, MainViewModel.viewModel.isLogin2()
        ) { code: Int, info: String ->
            hideLoading()
            when (code) {
                0 -> {
                    // Code 0 resets the third user id to an empty string and shows the returned
                    // info.
                    MainViewModel.setThirdUserId("")
                    ToastUtils.show(0, info)
                }

                7 -> {
                    AdUtilDialog().show(this@VipActivity)
                }

                // Code 61 fills the localized message with the family plan end date. A missing
                // familyParam gives "--" and an endDate of 0 gives empty text. Any other value is
                // read as epoch millis and formatted as "MMM dd, yyyy" in the default locale.
                61 -> {
                    val str = MainViewModel.viewModel.countriesState.get().family_toast_not_times_join_or_purchase
                    val familyInfo = UserPreferences.familyParam
                    // "--" without family info, empty text without an end date
                    val showDate = if (familyInfo != null) {
                        val endDate = familyInfo.endDate
                        if (endDate == 0L) {
                            ""
                        } else {
                            SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(Date(endDate))
                        }
                    } else {
                        "--"
                    }
                    ToastUtils.show(0, LocaleUtils.format2(str, showDate))
                }

                else -> ToastUtils.show(0, info)
            }
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }

}
