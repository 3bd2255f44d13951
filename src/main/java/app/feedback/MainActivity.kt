/*
 * Hosts the app's three tab fragments in one container, and sets up the shared error client, ads,
 * push topics and LiveData observers in init. The ad state lives in the process-wide
 * AdManager.instance and the data comes from MainViewModel.viewModel, so both are shared with
 * other screens. Intent extras are handled once at the end of init and again on each onNewIntent.
 * onDestroy undoes the registrations made in init and drops the native ads, so the next init
 * starts from a clean ad state.
 */
package app.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.detail.BadgeUpdater
import app.detail.DownloadStateHandler
import app.detail.FeatureInitializer
import app.detail.FeedbackHandler
import app.detail.FragmentSyncListener
import app.detail.LoadingHandler
import app.detail.MultiplexCallback
import app.detail.VipFragment
import app.model.ads.MainApplication
import app.ui2.BaseBindingDialog
import app.viewmodel.DownloadConfigViewModel
import app.viewmodel.ErrorNotifier
import app.viewmodel.EventTracker
import app.viewmodel.MainViewModel
import app.viewmodel.PushTopicManager
import com.a.R
import com.apkfuns.logutils.LogUtils
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import hg.StringUtils
import app.util.EmailValidator
import k5.StatusBarHelper
import app.util.ViewUtils
import u4.AdManager
import app.databinding.Activity1Binding
import compat.ActivityStarter

/**
 * App 首页 Activity
 *
 * 功能:
 * - 管理底部导航对应的 Fragment
 * - 广告初始化
 * - 推送主题订阅
 *
 * 业务流程:
 * 1. init 初始化广告/底部导航/Fragment/观察者
 * 2. 处理 Intent extras 跳转逻辑
 * 3. onActivityResult/onNewIntent 刷新处理
 * 4. 资源释放 onDestroy
 */
class MainActivity : BaseBindingDialog<Activity1Binding, DownloadConfigViewModel>(
	R.layout.activity_1,
	DownloadConfigViewModel::class.java
) {

	companion object {
		const val INITIAL_TAB = 0
	}

	/**
	 * List order defines the tab index (0 Home, 1 Trailer, 2 Vip), and the index as a string is
	 * the tag used when adding each fragment in init.
	 */
	val fragments: List<Fragment> by lazy {
		// Fragments restored by the fragment manager are reused in place of new instances.
		listOf<Fragment>(
			HomeFragment(), TrailerFragment(), VipFragment()
		).mapIndexed { index, fragment ->
			supportFragmentManager.findFragmentByTag(index.toString()) ?: fragment
		}
	}

	/**
	 * In init, only the fragment whose index equals this value is shown and resumed; every other
	 * fragment is hidden.
	 */
	var currentTab = INITIAL_TAB

	/**
	 * 初始化 Activity
	 */
	override fun init(savedInstanceState: Bundle?) {
		// 事件追踪
		EventTracker.trackInPage("A", null)
		// 客户端未连接且未在连接时发起连接
		if (!ErrorNotifier.client.isConnected() && !ErrorNotifier.isConnecting) {
			// Set before connect so a repeated init does not start a second connection.
			ErrorNotifier.isConnecting = true
			// ErrorNotifier passes itself as the listener for the connection.
			ErrorNotifier.client.connect(ErrorNotifier)
		}
		// 初始化广告
		if (AdManager.instance == null) {
			AdManager.instance = AdManager()
		}
		// The null check just above fills the instance, so this non-null assertion holds here.
		val adManager = AdManager.instance!!
		val detailActivityName = VideoDetailActivity::class.java.name
		// With no intent or no such extra, an empty string is stored.
		val localPlayer = intent?.getStringExtra("localPlayer") ?: ""
		val lifecycleCallbacks = adManager.lifecycleCallbacks
		adManager.detailActivityName = detailActivityName
		adManager.localPlayer = localPlayer

		// Google 广告初始化
		MobileAds.initialize(MainApplication.instance)
		MobileAds.setRequestConfiguration(
			RequestConfiguration.Builder().build()
		)

		// 注册 ViewModel 事件监听及 Activity 生命周期回调
		try {
			// observeForever has no lifecycle owner, so this observer stays registered until
			// onDestroy removes it.
			MainViewModel.viewModel.feedbackLiveData.observeForever(adManager.feedbackObserver)
			// Unregister first so the same callbacks object is never registered twice when
			// init runs again.
			MainApplication.instance.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
			MainApplication.instance.registerActivityLifecycleCallbacks(lifecycleCallbacks)
		} catch (e: Exception) {
			LogUtils.e(e)
		}

		// 请求广告
		MainViewModel.viewModel.run {
			// VIP users skip ad requests. Each ad is loaded only while its slot is null, so
			// running init again reuses ads that are already held.
			if (!vipStateState.value) {
				if (adManager.topNativeAd == null) adManager.loadTopNativeAd()
				if (adManager.bottomNativeAd == null) adManager.loadBottomNativeAd()
			}
		}

		// 更新推送主题
		PushTopicManager.updateTopics(true)

		// 初始化状态栏
		StatusBarHelper.of(this).init()

		// 底部导航初始化
		binding?.bottomNavigationView?.run {
			// A null tint list keeps the icons in their own colours instead of a uniform tint.
			itemIconTintList = null
			setOnItemSelectedListener(MultiplexCallback(this@MainActivity, 0))
		}

		// Fragment 初始化
		fragments.forEachIndexed { index, fragment ->
			val transaction = supportFragmentManager.beginTransaction()
			// Each fragment gets its own transaction. The isAdded check stops a restored fragment
			// from being added a second time.
			if (!fragment.isAdded) transaction.add(R.id.frameLayout, fragment, index.toString())
			if (currentTab == index) {
				// Hidden tabs are capped at STARTED, so only the visible tab reaches onResume.
				// With currentTab 0, Home is shown and resumed, while Trailer and Vip are hidden
				// at STARTED.
				transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
				transaction.show(fragment)
			} else {
				transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
				transaction.hide(fragment)
			}
			transaction.commit()
		}

		// 注册 ViewModel 数据观察
		try {
			// Each observe is wrapped on its own, so one failure is logged and recorded without
			// skipping the others. These observers are tied to this activity and end with it.
			MainViewModel.viewModel.userRepository.observe(this, FeatureInitializer)
		} catch (t: Throwable) {
			LogUtils.w(t)
			EventTracker.recordException(t)
		}

		try {
			MainViewModel.viewModel.mapLiveData.observe(this, FragmentSyncListener(this))
		} catch (t: Throwable) {
			LogUtils.w(t)
			EventTracker.recordException(t)
		}

		try {
			MainViewModel.viewModel.redDotLiveData.observe(this, BadgeUpdater(this))
		} catch (t: Throwable) {
			LogUtils.w(t)
			EventTracker.recordException(t)
		}

		try {
			MainViewModel.viewModel.feedbackLiveData.observe(this, FeedbackHandler)
		} catch (t: Throwable) {
			LogUtils.w(t)
			EventTracker.recordException(t)
		}

		try {
			MainViewModel.viewModel.loadingLiveData.observe(this, LoadingHandler(this))
		} catch (t: Throwable) {
			LogUtils.w(t)
			EventTracker.recordException(t)
		}

		try {
			viewModel.state.observe(this, DownloadStateHandler(this))
		} catch (t: Throwable) {
			LogUtils.w(t)
			EventTracker.recordException(t)
		}

		// 初次加载 Intent
		handleIntent(intent)
	}

	/**
	 * 处理新的 Intent
	 */
	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)
		// The new intent is handled directly and not read back through getIntent.
		handleIntent(intent)
	}

	/**
	 * 处理 Intent extras
	 */
	fun handleIntent(intent: Intent?) {
		LogUtils.i(intent?.extras)
		intent?.extras?.let {
			// The parse result is not used.
			it.getString("b")?.let { value -> StringUtils.parse(value) }
			// Only a non-null parsed openType leads to tracking and the branches below.
			val openType = EmailValidator.parseInt(it.getString("openType"))
			if (openType != null) {
				EventTracker.trackFirebaseMessage(it, "open")
				when (openType) {
					// Type 5 stops here. Any type other than 1 or 5 is only tracked. For example,
					// openType "1" with openValue "42" opens the detail screen for video 42, while
					// a missing or non-numeric openValue does nothing.
					5 -> return
					1 -> it.getString("openValue", null)?.let { value -> EmailValidator.parseInt(value) }?.let { videoId ->
						// 打开视频详情页
						val bundleSetter = VideoIdBundleSetter(videoId)
						val detailIntent = Intent(this, VideoDetailActivity::class.java)
						val bundle = Bundle()
						// The setter fills the bundle, which is then copied into the detail
						// intent's extras.
						bundleSetter.invoke(bundle)
						detailIntent.putExtras(bundle)
						ActivityStarter.startActivity(this, detailIntent, null)
					}
				}
			}
		}
	}

	/**
	 * Activity 返回结果
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only request code 100 that returns RESULT_OK triggers a config refresh.
		if (resultCode == Activity.RESULT_OK && requestCode == 100) {
			refreshAd()
		}
	}

	/**
	 * 释放资源
	 */
	override fun onDestroy() {
		super.onDestroy()
		MainViewModel.viewModel.apply {
			// If loading is still flagged when the activity is destroyed, the pending client work
			// is cancelled and the last error is cleared.
			if (loadingLiveData.value == true) {
				ErrorNotifier.lastError = null
				ErrorNotifier.client.cancel()
			}
		}
		// 销毁广告视图
		if (AdManager.instance == null) {
			// A manager is created here only so that the cleanup below has an instance to work on.
			AdManager.instance = AdManager()
		}
		AdManager.instance!!.run {
			// Mirrors the registrations in init so the observer and callbacks do not outlive
			// this activity.
			MainViewModel.viewModel.feedbackLiveData.removeObserver(feedbackObserver)
			MainApplication.instance.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
			// Each ad view is taken off its parent before it is destroyed, then the list is
			// emptied.
			nativeAds.forEach {
				ViewUtils.removeFromParent(it)
				it.destroy()
			}
			nativeAds.clear()
			// Nulling these lets the next init request fresh ads, since it loads only when
			// they are null.
			topNativeAd = null
			bottomNativeAd = null
		}
	}

	/**
	 * 重新请求配置
	 */
	fun refreshAd() {
		viewModel.requestConfig()
	}

}
