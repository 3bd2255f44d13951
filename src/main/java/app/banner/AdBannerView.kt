package app.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Face B's ad slot of the horizontal movie rows (the adView of item_movie_horizontal_ad, bound by
 * AdBannerBinding). The ad SDKs are stand-ins that load no ad, so the slot stays empty.
 */
class AdBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
