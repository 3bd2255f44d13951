/*
 * Performs one of several click actions on target, chosen by action at construction. The target
 * must have the type that the chosen branch casts to, or the click throws ClassCastException.
 */
package app.ui2

import app.feedback.TrailerActivity
import android.view.View
import app.home.ConcatMovieAdapter
import com.facebook.login.DeviceAuthDialog

class DismissClickListener(
    @JvmField val target: Any?,
    @JvmField val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> (target as NoticeDialogFragment).dismissAllowingStateLoss()
            1 -> (target as TrailerActivity).finish()
            2 -> (target as ConcatMovieAdapter).retryAction?.invoke()
            3 -> com.applovin.impl.mediation.debugger.ui.a.e_2.a(target as com.applovin.impl.mediation.debugger.ui.a.e_2, v)
            4 -> (target as DeviceAuthDialog).t()
            else -> {
                val handler = target as d7.c_2
                // Runs a only when y6.a_2.b reports false for d7.c_2; a throwable from a goes to
                // y6.a_2.a.
                if (!y6.a_2.b(d7.c_2::class.java)) {
                    try {
                        handler.a()
                    } catch (e: Throwable) {
                        y6.a_2.a(d7.c_2::class.java, e)
                    }
                }
            }
        }
    }
}
