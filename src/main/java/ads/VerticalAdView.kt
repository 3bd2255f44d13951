package ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Face B's native-ad cell of the vertical movie lists (the root of item_movie_vertical_ad, bound by
 * ItemSimpleBinding). The ad SDKs are stand-ins that load no ad, so the cell stays empty.
 */
class VerticalAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
