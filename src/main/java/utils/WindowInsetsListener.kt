package utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Lets a view make room for the system bars: for each side (left, top, right, bottom) one flag adds
 * the bars' inset to the view's margin and one to its padding; the last four do the same with the
 * display cutout's inset on the top and bottom (padding top, padding bottom, margin top, margin
 * bottom). The view's own padding and margins, as first seen, are the base, so insets applied again
 * do not pile up.
 */
class WindowInsetsListener(
    private val marginLeft: Boolean, private val paddingLeft: Boolean,
    private val marginTop: Boolean, private val paddingTop: Boolean,
    private val marginRight: Boolean, private val paddingRight: Boolean,
    private val marginBottom: Boolean, private val paddingBottom: Boolean,
    private val cutoutPaddingTop: Boolean, private val cutoutPaddingBottom: Boolean,
    private val cutoutMarginTop: Boolean, private val cutoutMarginBottom: Boolean
) : OnApplyWindowInsetsListener {

    private var basePadding: IntArray? = null
    private var baseMargin: IntArray? = null

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
        val padding = basePadding ?: intArrayOf(v.paddingLeft, v.paddingTop, v.paddingRight, v.paddingBottom)
            .also { basePadding = it }
        v.setPadding(
            padding[0] + (if (paddingLeft) bars.left else 0),
            padding[1] + (if (paddingTop) bars.top else 0) + (if (cutoutPaddingTop) cutout.top else 0),
            padding[2] + (if (paddingRight) bars.right else 0),
            padding[3] + (if (paddingBottom) bars.bottom else 0) + (if (cutoutPaddingBottom) cutout.bottom else 0)
        )
        val params = v.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null && (marginLeft || marginTop || marginRight || marginBottom || cutoutMarginTop || cutoutMarginBottom)) {
            val margin = baseMargin ?: intArrayOf(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
                .also { baseMargin = it }
            params.setMargins(
                margin[0] + (if (marginLeft) bars.left else 0),
                margin[1] + (if (marginTop) bars.top else 0) + (if (cutoutMarginTop) cutout.top else 0),
                margin[2] + (if (marginRight) bars.right else 0),
                margin[3] + (if (marginBottom) bars.bottom else 0) + (if (cutoutMarginBottom) cutout.bottom else 0)
            )
            v.layoutParams = params
        }
        return insets
    }
}
