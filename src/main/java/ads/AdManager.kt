package ads

import app.ads.AdUtil
import app.model.ads.MainApplication
import com.apkfuns.logutils.LogUtils
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

/**
 * The static AppLovin helper that runs once the SDK reports its initialization: it sets the
 * privacy flags and requests the first ad of each AppLovin slot that AdUtil keeps. Each load goes
 * through AdUtil, which returns early without an SDK or a unit id.
 */
object AdManager : AppLovinSdk.SdkInitializationListener {
    /** Set after the first loads were requested. */
    @Volatile
    var initialized = false

    fun loadInterstitialAd() {
        AdUtil.loadInterstitialAd()
    }

    fun loadRewardedAd() {
        AdUtil.loadRewardedAd()
    }

    /** The first banner view; autoRefreshAds tops them up to three. */
    fun loadBannerAd() {
        if (AdUtil.bannerViews.isEmpty()) {
            AdUtil.createBannerAd()
        }
    }

    /** The native slots whose screens wait for a first ad: the pause-video ad and the home banner. */
    fun loadNativeAd() {
        if (AdUtil.pauseVideoAd == null && !AdUtil.pauseVideoLoading) {
            AdUtil.loadPauseVideoNativeAd()
        }
        if (AdUtil.homeBannerViews.isEmpty()) {
            AdUtil.loadHomeBannerNativeAd(null)
        }
    }

    fun loadMrecAd() {
        if (AdUtil.mrecAdView == null) {
            AdUtil.createMrecBannerAd()
        }
    }

    /** AdUtil.initSdk's listener. Privacy flags are set before any ad load is requested. */
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        LogUtils.i("ApplovinSdk initialize $configuration")
        AppLovinPrivacySettings.setHasUserConsent(true, MainApplication.instance)
        AppLovinPrivacySettings.setDoNotSell(false, MainApplication.instance)
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, MainApplication.instance)
        loadInterstitialAd()
        loadRewardedAd()
        loadBannerAd()
        loadNativeAd()
        loadMrecAd()
        initialized = true
    }
}
