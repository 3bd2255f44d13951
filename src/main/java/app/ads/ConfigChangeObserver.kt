package app.ads

import androidx.lifecycle.Observer

/**
 * Watches MainViewModel.feedbackLiveData (true each time the app comes to the foreground) for the
 * interstitial, as face A's AdManager does: the first true after registration is the launch
 * itself and only arms the observer; every later true tries [AdUtil.showInterstitialAd], which
 * decides whether one appears.
 */
class ConfigChangeObserver : Observer<Boolean> {
    private var armed = false

    override fun onChanged(value: Boolean) {
        if (value != true) {
            return
        }
        if (armed) {
            AdUtil.showInterstitialAd()
        } else {
            armed = true
        }
    }
}
