package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import app.feedback.BannerAdView

/**
 * Face B's banner-ad slot, placed in layouts or added by screens (while the VIP flag state asks for
 * banners). It holds one BannerAdView, which shows only while MainViewModel's bannerAdState allows
 * it; the ad SDK is a stand-in that loads no ad, so the slot stays empty.
 */
class BannerHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val bannerView: BannerAdView = BannerAdView(context)

    init {
        addView(bannerView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
