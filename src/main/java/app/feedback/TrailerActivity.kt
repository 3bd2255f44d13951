/*
 * Plays the video whose url and title arrive as intent extras, looping in a player with touch,
 * auto-rotation and full-screen locking turned off. init configures the option builder and starts
 * playback. onResume, onPause and onDestroy pass the activity lifecycle on to the player. The back
 * button is wired to the dismiss listener.
 */
package app.feedback

import android.os.Bundle
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack as m_2
import app.ui2.BaseBindingDialog
import app.ui2.DismissClickListener
import app.base.BaseViewModel
import com.a.R
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import app.databinding.AbstractVideoPlayerBinding

/**
 * App 预告片播放 Activity
 *
 * 功能:
 * - 循环播放 Intent 传入的视频
 *
 * 业务流程:
 * - 从 init 开始处理初始化配置
 * - 播放器设置 URL、标题等
 * - 返回按钮绑定
 * - 生命周期: onDestroy, onPause, onResume
 */
class TrailerActivity : BaseBindingDialog<AbstractVideoPlayerBinding, BaseViewModel>(
	R.layout.activity_trailer, BaseViewModel::class.java
) {

	companion object {
		const val DEFAULT_POSITION = 0
	}

	/**
	 * Created on first use in init.
	 */
	val playerBuilder by lazy { GSYVideoOptionBuilder() }

	/**
	 * 播放器回调
	 */
	private class PlayerCallbacks(private val videoPlayer: ShortVideoPlayer) : m_2() {

		/**
		 * Passes through to the base callback unchanged, as do f, h and i below.
		 */
		override fun d(currentUrl: String?, vararg objects: Any?) {
			super.d(currentUrl, *objects)
		}

		override fun f(url: String, vararg objects: Any) {
			super.f(url, *objects)
		}

		override fun h(vararg objects: Any) {
			super.h(*objects)
		}

		override fun i(url: String, vararg objects: Any) {
			super.i(url, *objects)
		}

		/**
		 * After the base call, the first extra argument is shown as the title. This requires at
		 * least one argument, and that argument must be a String.
		 */
		override fun t(url: String, vararg objects: Any) {
			super.t(url, *objects)
			// 以第一个参数作为标题显示
			videoPlayer.currentPlayer.titleTextView.text = objects[0] as String
		}
	}

	override fun onResume() {
		super.onResume()
		binding?.videoPlayer?.run {
			// Resumes the paused video when the activity returns to the foreground.
			onVideoResume(false)
		}
	}

	override fun onPause() {
		super.onPause()
		binding?.videoPlayer?.run {
			// Pauses playback while the activity is not in the foreground.
			onVideoPause()
		}
	}

	override fun onDestroy() {
		binding?.videoPlayer?.run {
			// The player is released before super.onDestroy, while the binding still reaches it.
			release()
		}
		super.onDestroy()
	}

	override fun init(savedInstanceState: Bundle?) {
		binding?.videoPlayer?.let {
			// If the url or title extra is missing, null is passed for it. Looping makes the video
			// restart when it ends.
			playerBuilder
				.setIsTouchWiget(false)
				.setUrl(intent.getStringExtra("url"))
				.setVideoTitle(intent.getStringExtra("title"))
				.setCacheWithPlay(false)
				.setRotateViewAuto(false)
				.setLockLand(false)
				.setLooping(true)
				.setShowFullAnimation(false)
				.setNeedLockFull(false)
				.setVideoAllCallBack(PlayerCallbacks(it))
				?.build(it)
			// Playback starts only after build has applied the options to this player.
			it.startPlayLogic()
			// The back button closes this screen through the dismiss listener.
			it.backButton.setOnClickListener(DismissClickListener(this, 1))
		}
	}
}
