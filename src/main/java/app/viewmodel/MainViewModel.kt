package app.viewmodel

import app.model.RecommendItem
import app.model.BannerInfo
import model.UserInfo
import app.model.AccountStrings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import app.net.ApiClient
import app.model.ads.MainApplication
import app.base.BaseViewModel
import app.request.ConfigState
import app.ui3.NetworkStatusLiveData
import app.ui3.NonNullLiveData
import request.launchRequestOnIO
import app.ads.AdUtil
import app.analytics.AnalyticsProvider as Analytics
import app.crash.CrashReporter
import app.util.LiveDataUtils
import app.util.ScreenUtils
import com.apkfuns.logutils.LogUtils
import com.facebook.appevents.AppEventsLogger
import com.singular.sdk.Singular
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class MainViewModel : BaseViewModel() {

	companion object {
		@JvmField
		val viewModel: MainViewModel = MainApplication.instance.let { app ->
			// The application holds one shared ViewModelProvider, created on first use
			if (app.viewModelProvider == null) {
				app.viewModelProvider = ViewModelProvider(app, ViewModelProvider.AndroidViewModelFactory.getInstance(app))
			}
			app.viewModelProvider!!.get(MainViewModel::class.java)
		}

		@JvmStatic
		fun setThirdUserId(it: String) {
			LogUtils.i("setThirdUserId:$it")
			Singular.setCustomUserId(it)
			CrashReporter.getInstance().delegate.zzd(it) //设置用户id
			Analytics.get().setUserId(it)
			AppEventsLogger.setUserID(it)
		}
	}

	/**
	 * Mode 1 requires both the B flag and a login.
	 */
	var startupMode = if (UserPreferences.isInB && UserPreferences.isLogin) 1 else 0

	var genreRequest: ConfigState = ConfigState.Default
	var countriesRequest: ConfigState = ConfigState.Default
	var userInfoRequest: ConfigState = ConfigState.Default
	var reminderRequest: ConfigState = ConfigState.Default
	var vipRequest: ConfigState = ConfigState.Default
	var noticeRequest: ConfigState = ConfigState.Default
	var feedbackRequest: ConfigState = ConfigState.Default

	val hasPendingLoad = true
	var isFirstLoad = true
	var cachedToken: String? = UserPreferences.token

	/**
	 * Screen height divided into 120dp rows, clamped to 3..5. At 2400px and 3x density, dp(120) is
	 * 360, 2400/360 = 6, clamped to 5.
	 */
	val columnCount by lazy { max(min(ScreenUtils.height() / ScreenUtils.dpToPx(120), 5), 3) }

	/** [columnCount] in the call form some screens use. */
	@JvmName("columnCountOf")
	fun getColumnCount(): Int = columnCount
	/**
	 * Integer division truncates height/4 before multiplying by 3. With width 2400 and height
	 * 1080: 1080/4 = 270, times 3 is 810, and (2400 - 810) / 2 = 795.
	 */
	val itemWidth = (ScreenUtils.screenWidth() - ScreenUtils.height() / 4 * 3) / 2

	@JvmField val countriesState = NonNullLiveData(UserPreferences.tb ?: AccountStrings())
	val userIdLiveData = MutableLiveData(UserPreferences.deviceId)
	/**
	 * True only when a device id exists and the first-share pref is set.
	 */
	val loginStateLiveData = MutableLiveData(!userIdLiveData.value.isNullOrEmpty() && UserPreferences.isFirstMineShare)
	val vipStateLiveData = MutableLiveData(UserPreferences.isShowVipGuide)
	val autoRenewLiveData = MutableLiveData(UserPreferences.isShowShortVideo)
	val userInfoLiveData = MutableLiveData<RecommendItem>()
	val mapLiveData = MutableLiveData<Map<String, String>>()
	val userRepository = NetworkStatusLiveData(MainApplication.instance)
	@JvmField val userBeanState = NonNullLiveData(UserPreferences.userInfo)
	val feedbackLiveData = MutableLiveData<Boolean>()
	val emptyGenreLiveData = MutableLiveData<Boolean>()
	val genreListLiveData = MutableLiveData<List<BannerInfo>>(UserPreferences.genres)
	val genreListFlag by lazy { genreListLiveData.map(GenreListMapper(this)) }
	val countriesListFlag by lazy { MutableLiveData(UserPreferences.countries) }
	val loadingLiveData = MutableLiveData<Boolean>()
	val isLoginState = NonNullLiveData(UserPreferences.isLogin)
	@JvmField val vipStateState = NonNullLiveData(false)
	@JvmField val vipFlagState = NonNullLiveData(UserPreferences.isShowPauseVideoAd)
	val reminderLiveData = MutableLiveData<Boolean>()
	val pendingUpdateState = NonNullLiveData(false)
	val pendingLoadState = NonNullLiveData(false)
	val badgeState = NonNullLiveData(false)
	val reminderCountState = NonNullLiveData(0)
	val autoRenewState = NonNullLiveData(UserPreferences.isShowVideoListAd)
	val noticeTodayFlag: MutableLiveData<Boolean> by lazy {
		val currentTimeMillis = System.currentTimeMillis()
		// The key is today's date as yyyyMMdd in the default locale. Because of lazy, it is fixed
		// at first access and does not roll over past midnight.
		val day = if (currentTimeMillis == 0L) "" else SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date(currentTimeMillis))
		val l = UserPreferences.checkInLogs
		// Today counts as checked in only if a log for that date has a non-null type.
		MutableLiveData(l?.find {
			day == it.date
		}?.type != null)
	}
	@JvmField val redDotLiveData = MutableLiveData(false)
	val badgeLiveData = MutableLiveData(false)
	val isNewUser = true
	val noticeLiveData = MutableLiveData<Boolean>()

	/** The feedback form's banner ad hides for a VIP (vipStateState). */
	val hideBanner: NonNullLiveData<Boolean> get() = vipStateState

	/** The feedback form's history dot: a staff reply is waiting (badgeState). */
	val showAvatar: NonNullLiveData<Boolean> get() = badgeState

	/** The app's strings, as the check-in binding reads them (the same state as [countriesState]). */
	@JvmField val accountStrings: NonNullLiveData<AccountStrings> = countriesState

	/** The server's strings, under the name the Java list bindings read (the same state as [countriesState]). */
	@JvmField val countries: NonNullLiveData<AccountStrings> = countriesState

	/** Whether the user is VIP, under the name the search binding reads (the same state as [vipStateState]). */
	@JvmField val vipState: NonNullLiveData<Boolean> = vipStateState

	/** Whether today is checked in; the check-in button is enabled while it is not. */
	fun isCheckInTaskTitleEnable(): MutableLiveData<Boolean> = noticeTodayFlag

	/** The signed-in user, as the callers that say `userInfo` read it (the same state as [userBeanState]). */
	val userInfo: NonNullLiveData<UserInfo> get() = userBeanState

	/** The user store, as PushTopicManager reaches it: `userStore.getUser()`. */
	val userStore: MainViewModel get() = this

	fun getUser(): UserInfo = userBeanState.value

	/** Whether the home screen shows the lost-url hint; the home screen hides it once dismissed. */
	val showLostUrl = NonNullLiveData(UserPreferences.showHomeLostUrl)

	/** The server's strings, under the name the face-B home binding reads. */
	val stringsState get() = countriesState

	/** The saved lost-contact link the face-B home shows. */
	val lostUrl = MutableLiveData(UserPreferences.lostUrl)

	/** The unread reminder count, as the mine screen's badge reads it. */
	val reminderCount: NonNullLiveData<Int> get() = reminderCountState

	/** The VIP switch that shows the mine screen's download, discount and renewal rows. */
	val showVipFeatures: NonNullLiveData<Boolean> get() = vipFlagState

	/** The unread feedback badge on the mine screen's customer service row. */
	val showServiceBadge: NonNullLiveData<Boolean> get() = badgeState

	/** The lost-contact link the mine screen shows; an empty one hides its row. */
	val noticeText: MutableLiveData<String> get() = lostUrl

	/** Whether the auto-renewal dialog has been shown this session; the renewal badge shows until it has. */
	val autoDialogShownState = MutableLiveData(false)

	fun autoDialogShown(): MutableLiveData<Boolean> = autoDialogShownState

	/** True while face A (the feedback main screen) is the one routed to. */
	val isAState: MutableLiveData<Boolean> get() = loadingLiveData

	/** Banner ads show only to users who are not VIP, while the home banner switch is on. */
	val bannerAdState by lazy { vipStateState.map { !it && UserPreferences.showHomeBannerAd } }

	/** The shared busy flag that screens raise while they load (the VIP price list, ...). */
	fun setLoading(loading: Boolean) {
		LiveDataUtils.setValue(pendingLoadState, loading)
	}

	/**
	 * VIP flags follow loading and user changes. The red dot follows badge and reminder count
	 * changes.
	 */
	init {
		loadingLiveData.observeForever { updateVipState() }
		userBeanState.observeForever { updateVipState() }
		badgeState.observeForever { updateRedDot() }
		reminderCountState.observeForever { updateRedDot() }
	}

	fun loadCountries() {
		countriesRequest = ConfigState.Loading(0)
		launchRequestOnIO({ ApiClient.getCountries() }) {
			onSuccess = ListUpdateObserver(this@MainViewModel)
			onError = LoadErrorHandler(this@MainViewModel)
		}
	}

	fun loadCountriesIfEmpty() {
		if (countriesRequest.isExpired(-1L)) {
			// The empty flag is raised before the request starts.
			if ((genreListFlag.value as Collection<*>?).isNullOrEmpty()) {
				emptyGenreLiveData.value = true
			}
			loadCountries()
		}
	}

	fun loadGenres() {
		genreRequest = ConfigState.Loading(0)
		launchRequestOnIO({ ApiClient.getGenres(true) }) {
			onSuccess = ListStoreObserver(this@MainViewModel)
			onComplete = ResetFlagAction(this@MainViewModel)
			onError = GenresError(this@MainViewModel)
		}
	}

	/** The category tab's pull-to-refresh: loads the genres again. */
	fun retry() = loadGenres()

	fun loadGenresIfEmpty() {
		if (genreRequest.isExpired(-1L)) {
			if ((genreListFlag.value as Collection<*>?).isNullOrEmpty()) {
				emptyGenreLiveData.value = true
			}
			loadGenres()
		}
	}

	fun loadReminders(callback: ((Boolean) -> Unit)?, force: Boolean) {
		// Without force, reload at most once a minute
		if (force || reminderRequest.isExpired(60_000L)) {
			reminderRequest = ConfigState.Loading(0)
			launchRequestOnIO({ commonConfigFetch() }, ConfigRequestLauncher(this, callback))
		}
	}

	fun loadNotice() {
		if (noticeRequest.isExpired(-1L)) {
			noticeRequest = ConfigState.Loading(0)
			launchRequestOnIO({ ApiClient.getNotice("notice") }) {
				onSuccess = NoticeSuccess(this@MainViewModel)
				onError = NoticeError(this@MainViewModel)
			}
		}
	}

	fun loadFeedbackMessages(force: Boolean) {
		if (force || feedbackRequest.isExpired(-1L)) {
			feedbackRequest = ConfigState.Loading(0)
			launchRequestOnIO({ ApiClient.getFeedbackMessages() }) {
				onSuccess = PurchaseListHandler(this@MainViewModel)
			}
		}
	}

	fun refreshUserInfo(callback: ((Boolean) -> Unit)?) {
		// This is marked loading on both paths. Users who are not logged in get tourist info
		// instead.
		userInfoRequest = ConfigState.Loading(0)
		if (isLogin2()) {
			launchRequestOnIO({ ApiClient.getUserInfo() }) {
				onSuccess = VipCheckCallback(this@MainViewModel, callback)
				onError = LoadFailureHandler(this@MainViewModel, callback)
			}
		} else {
			launchRequestOnIO({ ApiClient.getTouristInfo() }) {
				onSuccess = VipStatusHandler(this@MainViewModel, callback)
				onError = RequestErrorHandler(this@MainViewModel, callback)
			}
		}
	}

	fun refreshVideoReminderCount(force: Boolean) {
		if (hasPendingLoad || force) {
			// Only logged-in users fetch a reminder count.
			if (isLogin2()) {
				launchRequestOnIO({ ApiClient.getVideoReminderNewCount() }) {
					onSuccess = CountUpdateHandler(this@MainViewModel)
				}
			}
		}
	}

	override fun onCleared() {
		userRepository.connectivityManager.unregisterNetworkCallback(userRepository.connectivityManagerCallback)
	}

	fun updateRedDot() {
		// The red dot is on if there are unread reminders, a badge, or the stored mine-page flag.
		LiveDataUtils.setValue(redDotLiveData, reminderCountState.value > 0 || badgeState.value || UserPreferences.showMineRedDot)
		LiveDataUtils.setValue(badgeLiveData, badgeState.value)
	}

	private fun updateVipState() {
		val bean = userBeanState.value
		LiveDataUtils.setValue(this.vipStateState, bean.isVip())
		// True only for non-VIP users while the pause-video ad pref is on.
		LiveDataUtils.setValue(this.vipFlagState, !userBeanState.value.isVip() && UserPreferences.isShowPauseVideoAd)
	}

	fun isLogin2() = userBeanState.value.isLogin()

	fun loginWithBean(bean: UserInfo, state: Int) {
		userBeanState.value = bean
		UserPreferences.userInfo = bean
		// State 0 only stores the bean. No tracking ids, push token or events are touched.
		if (state == 0) {
			return
		}
		val userId = bean.userId.toString()
		// state 4 is a logout
		if (state != 4) {
			setThirdUserId(userId)
			PushTopicManager.uploadPushToken()
		} else {
			// After logout, the tracking services are keyed by the advertising id instead of the
			// user id.
			setThirdUserId(UserPreferences.gaid)
		}
		when (state) {
			1 -> EventTracker.logEvent("register", null, null)
			2 -> EventTracker.trackLogin("Account")
			3 -> EventTracker.trackLogin("Email")
			4 -> EventTracker.logEvent("logout", null, null)
			5 -> EventTracker.trackLogin("Google")
		}
		// This runs for every non-zero state, logout included.
		AdUtil.setPauseVideoAd(true)
		// Logout clears all stored check-in, time zone and VIP scheme data.
		if (state == 4) {
			// The topic must be read and unsubscribed before it is nulled below.
			UserPreferences.checkInNotificationTopic?.let { PushTopicManager.unsubscribeTopic(it, null) }
			UserPreferences.checkInLogs = null
			UserPreferences.checkInNotificationTopic = null
			UserPreferences.lastTimeZone = null
			UserPreferences.vipSchemes = null
		}
	}

	/** The server's strings, under the name the live list binding reads (the same state as [countriesState]). */
	@JvmField val strings: NonNullLiveData<AccountStrings> = countriesState
}
