/*
 * Hosts one native ad view inside a transparent RelativeLayout, taking it from the shared
 * AdManager.instance or starting a load when none is ready. On attach it reuses a cached view,
 * takes the manager's already loaded view, or registers viewCallback as onAdReady and builds an
 * AdLoader. viewCallback stores the view and moves it in through attachAdView. Detaching clears
 * the manager's callback and drops the cached view, so each attach starts over. Nothing is shown
 * in edit mode or while the VIP state is true.
 */
package app.feedback

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import u4.AdManager
import app.ads.NativeAdListener
import app.detail.AdLoaderAction
import app.model.ads.MainApplication
import app.viewmodel.MainViewModel
import com.common.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr, 0) {

    var adView: View? = null
    /**
     * Accepts a view only when nothing is held yet and the view has no parent, so a second
     * delivery, or a view still inside another layout, is ignored and the first ad wins.
     */
    val viewCallback: (View) -> Unit = { view ->
        // 核心：只有当自身没有 View，且传入的 View 也是一个“干净”的独立 View 时
        if (adView == null && view.parent == null) {
            adView = view
            attachAdView()
        }
    }

    init {
        setBackgroundResource(R.color.colorTransparent) // 必须透明
    }

    fun attachAdView() {
        // The view is already a child here, and adding it again would throw, so return early.
        if (adView?.parent == this) return
        adView?.let { view ->
            // 1. 从旧爹那里派出来 (Avoid IllegalStateException)
            (view.parent as? ViewGroup)?.let {
                if (it != this) {
                    // Empties the whole old parent, not just this view, so any siblings it had are
                    // removed too.
                    it.removeAllViews()
                }
            }
            // 2. 添加到自己名下
            removeAllViews()
            addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        if (MainViewModel.viewModel.vipStateState.value == true) return

        if (adView != null) {
            // 如果先前缓存了 View，秒级显示
            attachAdView()
        } else {
            // 如果没缓存，使用 AdManager 已加载的广告，否则开始加载
            if (AdManager.instance == null) {
                AdManager.instance = AdManager()
            }
            val manager = AdManager.instance!!
            val callback = viewCallback
            val loadedView = manager.nativeAdView
            if (loadedView != null) {
                callback.invoke(loadedView)
            } else {
                manager.onAdReady = callback
                // isLoading stops a second loader when several containers attach before the first
                // ad arrives; onAdReady holds a single callback, so only the most recently
                // attached container is notified.
                if (!manager.isLoading) {
                    manager.isLoading = true
                    val builder = AdLoader.Builder(MainApplication.instance, "ca-app-pub-XXXXXXXXXXXXXXXX/NATIVE_AD_UNIT_ID")
                        .forNativeAd(AdLoaderAction(manager, 8))
                    val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                    val nativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                    builder.withNativeAdOptions(nativeAdOptions)
                    val loader = builder.withAdListener(NativeAdListener(manager)).build()
                    loader.loadAd(AdRequest.Builder().build())
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 离开页面时注销回调，并强制断开连接。
        if (AdManager.instance == null) {
            AdManager.instance = AdManager()
        }
        AdManager.instance!!.onAdReady = null
        removeAllViews()
        adView = null
    }
}
