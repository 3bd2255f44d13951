/*
 * A transparent RelativeLayout that shows a single movie-style vertical native ad taken from the
 * shared AdManager, and does nothing for VIP users. On attach, it adopts the first pooled ad that
 * has no parent. If there is none, it registers its callback and starts a load unless one is
 * already running. The callback accepts a view only while the frame is empty and the view is
 * unparented. On detach, the frame unregisters and forgets its ad, so the next attach fetches an
 * ad again.
 */
package app.feedback

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.viewmodel.MainViewModel
import com.apkfuns.logutils.LogUtils
import com.common.R
import com.google.android.gms.ads.nativead.NativeAdView
import u4.AdManager

//电影竖版原生广告模板继承的是RelativeLayout

class MovieNativeAdFrame @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0,
	defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyle, 0) {

	/**
	 * Holds the ad this frame owns. It is null until the callback adopts one and again after
	 * detach.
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
		// Returning here when the ad is already this frame's child avoids removing and re-adding
		// it.
		if (adView?.parent == this) {
			return
		}
		adView?.let {
			val parent = it.parent as? ViewGroup
			// 移除广告旧的父布局
			if(parent!=null && parent!=this){
				// This clears every child of the old parent, not only the ad.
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
				LogUtils.i("getOrLoadMovieVerticalNativeAd")
				// 优先使用尚未添加到布局的广告
				val view: NativeAdView? = adManager.movieNativeAds.firstOrNull { it.parent == null }
				if (view != null) {
					callback(view)
					return
				}
				// 没有可用广告时登记回调，未在加载时发起加载
				adManager.movieNativeAdCallbacks.add(callback)
				if (!adManager.isLoadingMovieNativeAd) {
					adManager.loadMovieVerticalNativeAd()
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
		// Removing the callback stops a later load from attaching an ad to a frame that is off
		// screen.
		adManager.movieNativeAdCallbacks.remove(callback)
		removeAllViews()
		adView = null
	}
}
