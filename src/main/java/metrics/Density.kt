package metrics

import android.content.res.Resources

/** The screen's density (px per dp). */
object Density {
    val value: Float
        get() = Resources.getSystem().displayMetrics.density
}
