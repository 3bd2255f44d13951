/*
 * Shows or hides the badge on the vip item of the host's bottom navigation bar, following the
 * Boolean it receives. A null binding or navigation bar makes either branch do nothing.
 */
package app.detail

import app.databinding.Activity1Binding
import app.feedback.MainActivity
import com.a.R
import com.common.R as CommonR
import app.util.ScreenUtils

internal class BadgeUpdater(
    val host: MainActivity,
) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        if (it) {
            (host.binding as Activity1Binding?)?.bottomNavigationView?.let { navigationBar ->
                val badge = navigationBar.getOrCreateBadge(R.id.vip)
                badge.setVisible(true)
                badge.setBackgroundColor(ScreenUtils.getColor(CommonR.color.colorAccent))
            }
        } else {
            (host.binding as Activity1Binding?)?.bottomNavigationView?.getBadge(R.id.vip)
                ?.setVisible(false)
        }
    }
}
