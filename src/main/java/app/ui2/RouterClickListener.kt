/*
 * Sends a click to a target-specific step chosen by action. Action 0, wired to the notice dialog's
 * confirm button, opens the dialog's open_url with an ACTION_VIEW intent.
 */
package app.ui2

import app.entry.BD
import android.content.Intent
import android.net.Uri
import android.view.View
import com.apkfuns.logutils.LogUtils
import com.inmobi.media.s4_2

class RouterClickListener(
    @JvmField val target: Any?,
    @JvmField val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Nothing happens when the dialog has no data or no open_url. A failure to start the
            // activity, such as no app handling the URL, is only logged, and the dialog stays
            // open.
            0 -> {
                val dialog = target as NoticeDialogFragment
                val map = dialog.dataState.value
                if (map != null) {
                    val url = map["open_url"] as String?
                    if (url != null) {
                        try {
                            dialog.startActivity(Intent("android.intent.action.VIEW").apply { data = Uri.parse(url) })
                        } catch (e: Exception) {
                            LogUtils.w(e)
                        }
                    }
                }
            }
            1 -> (target as BD).onBackPressed()
            2 -> com.applovin.impl.mediation.debugger.ui.a.e_2.b(target as com.applovin.impl.mediation.debugger.ui.a.e_2, v)
            3 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.c(
                target as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                v,
            )
            else -> s4_2.a(target as s4_2, v)
        }
    }
}
