/*
 * Daily check-in screen that shows a list of days and a list of rewards, both bound through
 * binders that are given this activity. A check-in for a day index either runs at once or, when
 * check-in ads are enabled and a rewarded ad may be shown, waits for the user to confirm and earn
 * a rewarded ad. The global AdUtil.rewardedListener and the pendingIndex field link the ad
 * callbacks back to the check-in. After any check-in, the reminder-time dialog opens if no
 * reminder time is stored.
 */
package app.model.movie

import android.annotation.SuppressLint
import android.os.Bundle
import app.ui.adapter.BindingListAdapter
import app.ads.AdUtil
import app.ads.RewardedAdListener
import app.base.BindingConfig
import app.model.ItemModel
import reminder.ReminderTimeDialog
import app.ui.binding.ToolbarDetailBinding
import app.ui.util.bar
import app.ui.util.simpleAdapter
import app.ui2.BaseBindingDialog
import app.ui2.ConfirmDialog
import app.ui3.ToastUtils
import vip.CheckInDayBinder
import vip.CheckInRewardBinder
import app.viewmodel.EventTracker
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import app.adapter.CheckInViewModel
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.ads.MaxRewardedAd
import com.apkfuns.logutils.LogUtils
import com.b.R

class CheckInActivity :
    BaseBindingDialog<ToolbarDetailBinding, CheckInViewModel>(
        R.layout.activity_check_in, CheckInViewModel::class.java
    ) {

    /**
     * Day index waiting on a rewarded ad; -1 means none. It is set when the user confirms the
     * dialog and consumed in onUserRewarded.
     */
    var pendingIndex = -1

    override fun createBindingConfig(): BindingConfig {
        // Binds this activity, the screen's view model and the shared MainViewModel instance under
        // ids 17, 44 and 16.
        return BindingConfig(17, this).apply {
            add(44, viewModel)
            add(16, MainViewModel.viewModel)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun init(bundleSave: Bundle?) {
        bar { build() }
        EventTracker.logEvent("check_in", null)
        binding?.apply {
            // Only the day list gets ItemModel.differCallback for diffing; the rewards list is
            // refreshed by the monthKey observer below.
            recyclerView.simpleAdapter(
                R.layout.item_check_in,
                ItemModel.differCallback,
                bind = CheckInDayBinder(this@CheckInActivity)
            )

            secondaryRecyclerView.simpleAdapter(
                R.layout.item_check_in_rewards,
                bind = CheckInRewardBinder(this@CheckInActivity)
            )

        }
        // 监听 monthKey 变化，刷新奖励列表
        viewModel.monthKey.observe(this) {
            (binding?.secondaryRecyclerView?.adapter as? BindingListAdapter<*>)?.notifyDataSetChanged()
        }
        // Runs last, after both adapters and the monthKey observer are in place.
        viewModel.loadCalendarDays()
    }



    /**
     * Installed into AdUtil.rewardedListener only after the user confirms. The load-failure,
     * display-failure and reward callbacks clear that global again.
     */
    val rewardedAdListener = object : RewardedAdListener {
        override fun onRewardedAdReady(
            ad: MaxAd,
            rewardedAd: MaxRewardedAd?
        ) {
            // Plays the ad once loading finishes, for the path where showRewardedAd found no ready
            // ad and started a load.
            rewardedAd?.showAd()
        }

        override fun onAdLoadFailed(
            adUnitId: String,
            errorCode: MaxError
        ) {
            AdUtil.rewardedListener = null
            // Removes the loading shown while waiting for the load, then shows the localized
            // failure text.
            this@CheckInActivity.hideLoading()
            ToastUtils.show(0, MainViewModel.viewModel.countriesState.get().c_fail)
        }

        override fun onAdLoaded(ad: MaxAd) {
        }

        override fun onAdDisplayFailed(
            ad: MaxAd,
            errorCode: MaxError
        ) {
            LogUtils.e("onAdDisplayFailed")
            AdUtil.rewardedListener = null
            this@CheckInActivity.hideLoading()
        }

        override fun onAdDisplayed(ad: MaxAd) {
            LogUtils.e("onAdDisplayed")
            // The loading shown during a pending load stays up until the ad actually appears.
            this@CheckInActivity.hideLoading()
        }

        override fun onAdHidden(ad: MaxAd) {
            LogUtils.e("onAdHidden")
        }

        override fun onAdClicked(ad: MaxAd) {
        }

        override fun onUserRewarded(
            ad: MaxAd,
            reward: MaxReward
        ) {
            LogUtils.e("onUserRewarded")
            AdUtil.rewardedListener = null
            // A reward with no pending index (for example a repeated callback) causes no check-in.
            if (pendingIndex == -1) return
            viewModel.checkIn(pendingIndex) {
                if (UserPreferences.reminderTime() == 0)
                // 显示提醒时间选择弹窗
                    ReminderTimeDialog().show(this@CheckInActivity)
            }
            // Reset after checkIn is called, so one reward consumes the index only once.
            pendingIndex = -1
        }

        override fun onRewardedVideoStarted(ad: MaxAd) {
        }

        override fun onRewardedVideoCompleted(ad: MaxAd) {
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Clears the global so AdUtil keeps no reference to this screen's callbacks.
        AdUtil.rewardedListener = null
    }

    /**
     * Checks in for the given day index. The ad path applies only when both preference checks
     * pass; otherwise the check-in runs directly.
     */
    fun showRewardedAd(index: Int) {
        if (UserPreferences.isCheckInAdEnabled()
            && UserPreferences.canShowRewardedAd()
        ) {
            MainViewModel.viewModel.run {
                val vip_guide_use = countriesState
                ConfirmDialog(
                    title = countriesState.get().check_in_dialog_watch_ad_title,
                    content = vip_guide_use.get().check_in_dialog_watch_ad_content,
                    confirmText = vip_guide_use.get().check_in_dialog_watch_ad_contirm_btn,
                    onConfirm = {
                        this@CheckInActivity.pendingIndex = index
                        // 设置激励广告监听器
                        AdUtil.rewardedListener = this@CheckInActivity.rewardedAdListener
                        // 广告就绪 -> 播放广告
                        if (AdUtil.isRewardedReady()) {
                            LogUtils.v("showRewardedAdForRewarded")
                            // Zero means no show request is waiting. The not-ready branch stores
                            // the request time instead.
                            AdUtil.rewardedShowRequestTime = 0L
                            AdUtil.rewardedAd?.showAd()
                        } else {  // 广告未就绪
                            LogUtils.i("激励广告没准备好")
                            // 记录激励广告播放请求的时间
                            AdUtil.rewardedShowRequestTime = System.currentTimeMillis()
                            // 加载广告并显示loading
                            AdUtil.loadRewardedAd()
                            // Hidden again by onAdDisplayed, onAdLoadFailed or onAdDisplayFailed.
                            this@CheckInActivity.showLoading()

                        }
                    }
                ).show(this@CheckInActivity)
            }
        } else {
            // 直接签到
            viewModel.checkIn(index) {
                // Same rule as the reward path: the dialog is offered only while the stored
                // reminder time is 0.
                if (UserPreferences.reminderTime() == 0)
                // 显示提醒时间选择弹窗
                    ReminderTimeDialog().show(this@CheckInActivity)
            }
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }

}
