/*
 * Sends a click to one of several targets, chosen by action. Action 0 finishes an Activity, and
 * any action above 2 forwards the click to target as a plain listener.
 */
package app.ui2

import android.app.Activity
import android.view.View

class MultiActionClickListener(
    @JvmField val target: Any?,
    @JvmField val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> (target as Activity).finish()
            1 -> com.applovin.impl.a.a.a_2.f(target as com.applovin.impl.a.a.a_2, v)
            2 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.d(
                target as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                v,
            )
            else -> (target as View.OnClickListener?)?.onClick(v)
        }
    }
}
