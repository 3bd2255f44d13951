/*
 * Shows a native ad view in a small, undimmed, non-cancelable dialog. The companion holds the
 * shared state. `show` stores the fragment manager and marks a show as pending. When the VIP flag
 * is true and the preference allows it, `show` either hands a cached ad view straight to
 * `ShowPauseVideoAction` or registers that action with `AdUtil` and may start a load. The action
 * replaces any current dialog with a new one, but only while a show is still pending. `dismiss`
 * clears the callback and all shared state, so an ad that loads afterwards is not shown.
 */
package app.dialog

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.ads.AdUtil
import app.dialog.BaseDialog
import app.base.BindingConfig
import app.ui.binding.ImageFrameBinding
import app.util.ScreenUtils
import app.utils.removeSelf
import app.viewmodel.EventTracker
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import com.apkfuns.logutils.LogUtils
import com.b.BR
import com.b.R.layout

class PauseVideoDialog(
    var contentView: View? = null,
    val landscape: Boolean = true
): BaseDialog<ImageFrameBinding?>(
    layout.dialog_pause_video_ad, width = ScreenUtils.dpToPx(if (landscape) 250 else 407),
    height = ScreenUtils.dpToPx(if (landscape) 140 else 229),
    gravity = if (landscape) Gravity.TOP or Gravity.CENTER_HORIZONTAL else Gravity.CENTER, dimAmount = 0f
) {

    companion object PauseVideoHelper {
        /**
         * Set by `show` and cleared by `dismiss`. The action checks it, so an ad that finishes
         * loading after `dismiss` opens nothing.
         */
        var pendingShow = false
        var fragmentManager: FragmentManager? = null
        /**
         * The dialog currently on screen. Only that instance may clear the shared fields when its
         * view is destroyed.
         */
        var currentDialog: PauseVideoDialog? = null
        @JvmField
        var dismissCallback: (() -> Unit)? = null

        var showCloseButton: Boolean = true
        val showAction = ShowPauseVideoAction.instance

        fun show(manager: FragmentManager, showCloseButton: Boolean) {
            fragmentManager = manager
            this.showCloseButton = showCloseButton
            pendingShow = true
            val action = showAction
            if (MainViewModel.viewModel.vipFlagState.value == true && UserPreferences.instance.isShowPauseVideoAd) {
                // A primary cached ad is preferred, with the backup used when the primary is null.
                val adData = AdUtil.pauseVideoAd ?: AdUtil.pauseVideoAdBackup
                LogUtils.v("getPauseVideoAd $adData")
                if (adData != null) {
                    // The ad's counter goes up each time a cached view is handed to the action.
                    adData.count++
                    action.invoke(adData.view)
                } else {
                    AdUtil.pauseVideoCallback = action
                    // A new load starts only when none is running and the fail count is zero or
                    // below. After a failure, no load is started from here, and the registered
                    // callback simply waits.
                    if (!AdUtil.pauseVideoLoading && AdUtil.pauseVideoLoadFailCount <= 0) {
                        AdUtil.loadPauseVideoNativeAd()
                    }
                }
            }
        }

        fun dismiss() {
            // The callback is cleared first, so a load completing later cannot reach the action.
            AdUtil.pauseVideoCallback = null
            pendingShow = false
            fragmentManager = null
            dismissCallback = null
            // `currentDialog` itself is nulled in `onDestroyView` once the dismissal tears down
            // the view.
            currentDialog?.dismissAllowingStateLoss()
        }
    }

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(BR.data, this)
    }

    override fun bindContent(savedInstanceState: Bundle?) {
        EventTracker.trackShowAd("pause_video", "success")
        isCancelable = false
        binding?.container?.let { container ->
            container.removeAllViews()
            // A view can have only one parent, so the ad view is detached from wherever it sits
            // before being added. This clears all children of the old parent, not only the ad
            // view.
            var parent: ViewGroup? = null
            val view = contentView
            if (view != null) {
                val contentParent = view.parent
                if (contentParent is ViewGroup) {
                    parent = contentParent
                }
            }
            parent?.removeAllViews()
            contentView?.let { container.addView(it) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
            if (landscape) {
                // For example, with a 1080 px screen width at density 3: 1080 × 9 / 16 = 607.5,
                // minus 420 (140dp), divided by 3 gives 62 px. The window grows by 62 px, and the
                // transparent inset pads its top by the same amount, so the content keeps its size
                // but sits 62 px lower.
                val offset = ((ScreenUtils.screenWidth() * 9f / 16 - ScreenUtils.dpToPx(140)) / 3).toInt()
                window.attributes.height += offset
                val insets = InsetDrawable(ColorDrawable(0), 0, offset, 0, 0)
                window.setBackgroundDrawable(insets)
                // Assigning the modified attributes back makes the window apply the new height.
                window.attributes = window.attributes
            }
        }
    }

    override fun onDestroyView() {
        // The ad view is detached and dropped here, so it can be placed in another dialog and
        // isn't held by this one.
        binding?.container?.removeAllViews()
        contentView?.removeSelf()
        contentView = null
        // When the action has already replaced this dialog with a newer one, the old dialog's
        // teardown must not wipe the manager and callback now owned by the new one.
        if (currentDialog === this) {
            PauseVideoHelper.fragmentManager = null
            dismissCallback = null
            currentDialog = null
        }
        super.onDestroyView()
    }

    /**
     * Only one shared instance exists. The same action object is registered with `AdUtil` and
     * reused by every `show` call.
     */
    class ShowPauseVideoAction private constructor(): (View) -> kotlin.Unit {

        override fun invoke(p1: View) {
            fragmentManager?.let { manager ->
                if (pendingShow) {
                    currentDialog?.dismissAllowingStateLoss()
                    val dialog = PauseVideoDialog(p1, showCloseButton)
                    dialog.show(manager)
                    currentDialog = dialog
                }
            }
        }

        companion object {
            val instance = ShowPauseVideoAction()
        }

    }

}
