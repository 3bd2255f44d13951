/*
 * Routes a view click to one action chosen by type, casting target to the class that action needs,
 * so a target of the wrong class throws ClassCastException. Type 0 confirms and closes a
 * ConfirmDialog, 1 asks LaunchActivity's view model for configuration, 4 cancels a WebDialog, and
 * 2, 3 and any other value pass target and the clicked view to static helpers.
 */
package app.ui2

import android.view.View
import com.facebook.internal.WebDialog
import com.inmobi.media.u7_2
import app.entry.LaunchActivity
import app.viewmodel.DownloadConfigViewModel
import app.viewmodel.MainViewModel

class ClickDispatcher(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val dialog = target as ConfirmDialog
                dialog.onConfirm?.invoke()
                dialog.dismissAllowingStateLoss()
            }
            1 -> {
                val activity = target as LaunchActivity
                // A null loading value is not false, so it takes the getInitConfig branch just as
                // true does.
                if (MainViewModel.viewModel.loadingLiveData.value == false) {
                    activity.viewModel.requestConfig()
                } else {
                    activity.viewModel.getInitConfig()
                }
            }
            2 -> com.applovin.impl.a.a.b.a.c_2.a(target as com.applovin.impl.a.a.b.a.c_2, v)
            3 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.e(
                target as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                v
            )
            4 -> {
                val dialog = target as WebDialog
                dialog.cancel()
            }
            else -> u7_2.a(target as u7_2, v)
        }
    }
}
