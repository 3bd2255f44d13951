package app.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The banner-ad cell of the home screen's horizontal movie rows (the adView of
 * item_movie_horizontal_ad, bound by AdBannerBinding as its container). The ad SDKs are stand-ins
 * that load no ad, so the cell stays empty.
 */
class AdBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
