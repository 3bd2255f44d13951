/*
 * Performs one click action on target, chosen by action at construction. Action 0 cancels a
 * ConfirmDialog, and action 4 logs an event for a FacebookButtonBase and then forwards its click.
 */
package app.ui2

import android.view.View
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.FacebookButtonBase
import com.facebook.appevents.n_2
import com.inmobi.media.i9_2
import f6.e0_2

class ViewClickListener(
    @JvmField val target: Any?,
    @JvmField val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val dialog = target as ConfirmDialog
                // onCancel runs before the dismiss; when it is null, the dialog is still
                // dismissed.
                dialog.onCancel?.invoke()
                dialog.dismissAllowingStateLoss()
            }
            1 -> (target as androidx.mediarouter.app.MediaRouteControllerDialog).dismiss()
            2 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.b(
                target as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                v,
            )
            3 -> MaxNativeAdView.b(target as MaxNativeAd, v)
            4 -> {
                val button = target as FacebookButtonBase
                // The whole block is skipped when y6.a_2.b reports true for the class. Any
                // throwable inside is passed to y6.a_2.a rather than escaping onClick.
                if (!y6.a_2.b(FacebookButtonBase::class.java)) {
                    try {
                        val context = button.context
                        // Log the button's event before forwarding the click
                        if (!y6.a_2.b(button)) {
                            // The event is logged only when e0_2.c() is true. A logging failure is
                            // reported against the button and does not stop the click from being
                            // forwarded.
                            try {
                                val logger = n_2(context, null)
                                val eventName = button.b
                                if (e0_2.c()) {
                                    logger.f(eventName, null)
                                }
                            } catch (e: Throwable) {
                                y6.a_2.a(button, e)
                            }
                        }
                        // The listener in d takes precedence; c is used only when d is null, and
                        // with both null the click is dropped.
                        val externalListener = button.d
                        if (externalListener != null) {
                            externalListener.onClick(v)
                        } else {
                            button.c?.onClick(v)
                        }
                    } catch (e: Throwable) {
                        y6.a_2.a(FacebookButtonBase::class.java, e)
                    }
                }
            }
            else -> i9_2.a(target as i9_2, v)
        }
    }
}
