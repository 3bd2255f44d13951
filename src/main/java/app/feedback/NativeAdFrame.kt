/*
 * A transparent RelativeLayout that shows one native ad from the shared AdManager pool, and does
 * nothing for VIP users. On attach, it reuses the first pooled ad that has no parent. Otherwise it
 * registers its callback and, if no load is in progress, builds and starts an AdLoader itself.
 * Loaded ads go to the manager, which holds the callback list this frame waits in. On detach, the
 * frame unregisters and clears its ad, so the next attach repeats the lookup.
 */
package app.feedback

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.model.ads.MainApplication
import app.viewmodel.MainViewModel
import com.common.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import u4.AdLoaderListener
import u4.AdManager

//native模板继承的是RelativeLayout

class NativeAdFrame @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0,
	defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyle, 0) {

	/**
	 * The ad this frame owns. It is null until the callback adopts a view and is reset on detach.
	 */
	var adView: View? = null

	/**
	 * 广告回调
	 */
	val callback = { view: View ->
		// 如果广告未添加至父布局，则进行添加
		if (adView == null && view.parent == null) {
			adView = view
			attachAdView()
		}
	}

	init {
		setBackgroundResource(R.color.colorTransparent)
	}

	/**
	 * 添加广告至布局
	 */
	fun attachAdView() {
		// An ad that already sits in this frame needs no re-adding.
		if (adView?.parent == this) {
			return
		}
		adView?.let {
			val parent = it.parent as? ViewGroup
			// 移除广告旧的父布局
			if(parent!=null && parent!=this){
				// Removes every child of the previous parent, which releases the ad so it can be
				// added here.
				parent.removeAllViews()
			}
			removeAllViews()
			// 添加广告至当前布局
			val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
			addView(it, params)
		}
	}

	/**
	 * 视图添加至父布局
	 */
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		if (!MainViewModel.viewModel.vipStateState.value) {
			if (adView == null) {
				if (AdManager.instance == null) {
					AdManager.instance = AdManager()
				}
				val adManager = AdManager.instance!!
				// 优先使用尚未添加到布局的广告
				val view: NativeAdView? = adManager.nativeAds.firstOrNull { it.parent == null }
				if (view != null) {
					callback(view)
					return
				}
				// 没有可用广告时登记回调，未在加载时发起加载
				adManager.nativeAdCallbacks.add(callback)
				if (!adManager.isLoadingNativeAd) {
					// The flag is set before the loader is built, so other frames attaching
					// meanwhile only register callbacks and do not start a second load.
					adManager.isLoadingNativeAd = true
					// Each loaded native ad is handed to the manager's onNativeAdLoaded.
					val builder = AdLoader.Builder(MainApplication.instance, "YOUR_NATIVE_AD_UNIT_ID")
						.forNativeAd(adManager::onNativeAdLoaded)
					// Video ads start muted.
					val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
					val nativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
					builder.withNativeAdOptions(nativeAdOptions)
					// The listener is given the manager, which receives the ad load events.
					val adLoader = builder.withAdListener(AdLoaderListener(adManager)).build()
					adLoader.loadAd(AdRequest.Builder().build())
				}
			} else {
				// 广告已经加载好了
				attachAdView()
			}
		}
	}

	/**
	 * 视图从父布局移除
	 */
	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		if (AdManager.instance == null) {
			AdManager.instance = AdManager()
		}
		val adManager = AdManager.instance!!
		// Removing the callback keeps a late-loading ad from being attached to a detached frame.
		adManager.nativeAdCallbacks.remove(callback)
		removeAllViews()
		adView = null
	}
}
