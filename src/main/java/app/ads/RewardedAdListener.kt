package app.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

/**
 * The rewarded ad's listener with one extra callback for "the ad finished loading", which AdUtil
 * forwards to the screen waiting for it ([AdUtil.rewardedListener]).
 */
interface RewardedAdListener : MaxRewardedAdListener {
    /** What AdUtil calls when the rewarded ad loaded; by default the same as [onRewardedAdReady]. */
    fun onRewardedAdLoaded(ad: MaxAd, rewardedAd: MaxRewardedAd?) {
        onRewardedAdReady(ad, rewardedAd)
    }

    /** The ad is ready to show (the check-in screen shows it at once). */
    fun onRewardedAdReady(ad: MaxAd, rewardedAd: MaxRewardedAd?) {}
}
