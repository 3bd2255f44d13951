/*
 * Wraps an anchored adaptive banner AdView in a FrameLayout whose visibility follows the view
 * model's banner and VIP state. The banner is requested once at construction and paused at once;
 * onVisibilityChanged resumes it only while the layout is visible. While attached,
 * visibilityObserver watches bannerAdState, and setVisibility lets VISIBLE through only when that
 * state is true, otherwise turning a visible view GONE.
 */
package app.feedback

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.viewmodel.MainViewModel
import app.detail.LiveDataObserver
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class BannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, 0) {

    val adView: AdView = AdView(context)

    init {
        addView(adView)
        adView.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID"
        adView.adSize = getAdSize()
        adView.loadAd(AdRequest.Builder().build())
        adView.pause()
    }

    fun updateVisibility(z: Boolean) {
        // Shows only for non-VIP users; a hide request turns a visible banner GONE and leaves an
        // INVISIBLE or GONE one as it is.
        if (z && MainViewModel.viewModel.vipStateState.value != true) {
            super.setVisibility(View.VISIBLE)
        } else if (visibility == View.VISIBLE) {
            super.setVisibility(View.GONE)
        }
    }

    private fun getAdSize(): AdSize {
        val displayMetrics = context.resources.displayMetrics
        val w = width.toFloat()
        // Takes the measured width, or the screen width while width is still 0, in dp: 1080 px at
        // density 2.75 gives 392 dp.
        val adWidth = ((if (w == 0f) displayMetrics.widthPixels.toFloat() else w) / displayMetrics.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    val visibilityObserver = LiveDataObserver(this, 0)

    /** The slot style the holding adapter gives (its card's corner style, 0 rounded); kept for the ad's layout. */
    private var index = 0

    fun setIndex(index: Int) {
        this.index = index
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // runCatching keeps an observe failure from breaking attach.
        runCatching { MainViewModel.viewModel.bannerAdState.observeForever(visibilityObserver) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MainViewModel.viewModel.bannerAdState.removeObserver(visibilityObserver)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        adView.apply {
            if (visibility != VISIBLE) pause() else resume()
        }
    }

    override fun setVisibility(visibility: Int) {
        if (visibility == View.VISIBLE && MainViewModel.viewModel.bannerAdState.value == true) {
            super.setVisibility(visibility)
        } else if (getVisibility() == VISIBLE) {
            super.setVisibility(GONE)
        }
    }
}
