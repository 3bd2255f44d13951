/*
 * Drives config loading and exposes its progress through the state LiveData. requestConfig fetches
 * a ModInfo and, when it carries a non-blank url, hands off to a download routine. fetchConfig
 * runs a separate fetch routine with its own handler. getInitConfig waits briefly for the
 * advertising id before calling fetchConfig.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.crash.CrashReporter
import app.model.ModInfo
import app.net.repository.AppServices
import app.request.ConfigState
import request.launchRequestOnIO
import app.ui3.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class DownloadConfigViewModel : BaseViewModel() {

  val state = MutableLiveData<ConfigState>()
  var fetched = false

  fun requestConfig() {
    // An existing Success is kept, so a refresh does not put a loading state over data that is
    // already loaded.
    if (state.value !is ConfigState.Success) {
      state.value = ConfigState.Loading(0)
    }
    launchRequestOnIO(this@DownloadConfigViewModel, {
      AppServices.directDownloadConfig()

    }, {
      onSuccess = { t: ModInfo? ->
        fetched = true
        val url = t?.mod
        if (t != null && !url.isNullOrBlank()) {
          // The cpu value is t.e added to 114000, and startConfigDownload appends it to the url as
          // the e query parameter.
          startConfigDownload(114000 + t.e, this@DownloadConfigViewModel, url)
        } else {
          // A missing ModInfo or a blank url clears the main loading flag and returns state to
          // Idle.
          MainViewModel.viewModel.loadingLiveData.value = false
          postState(null, false)
        }
      }
      onError = { _, _, e ->
        postState(e, true)
      }
    })
  }

  companion object {
    fun startConfigDownload(cpu: Int, owner: DownloadConfigViewModel, url: String) {
      val fullUrl = url + "?e=" + cpu
      EventTracker.logEvent("download_config_start", mapOf("url" to fullUrl), null)
      owner.launch(Dispatchers.IO, routine = DownloadConfigRoutine(cpu, owner, fullUrl))
    }

    fun resetState(viewModel: DownloadConfigViewModel) {
      viewModel.postState(null, false)
    }
  }

  /**
   * When show is true, the error text is toasted and state becomes Error(1); otherwise state
   * resets to Idle.
   */
  fun postState(error: String?, show: Boolean) {
    if (show) {
      ToastUtils.show(error)
      state.value = ConfigState.Error(1, error)
    } else {
      state.value = ConfigState.Idle(0)
    }
  }

  fun fetchConfig() {
    if (state.value !is ConfigState.Success) {
      state.value = ConfigState.Loading(0)
    }
    launchRequestOnIO(this@DownloadConfigViewModel, { ConfigFetchRoutine().run() },
        FetchConfigHandler(this@DownloadConfigViewModel))
  }

  fun getInitConfig() {
    state.value = ConfigState.Loading(0)
    if (UserPreferences.gaid.isBlank()) {
      // Wait up to ten times 500 ms for the advertising id before fetching the config
      launch(routine = {
        delay(500)
        var tries = 0
        while (UserPreferences.gaid.isBlank()) {
          // The break comes before the delay, so the tenth check ends the loop and the config is
          // fetched even if gaid is still blank.
          if (++tries >= 10) break
          delay(500)
        }
        EventTracker.logEvent("start_app", null, null)
        CrashReporter.getInstance().setCustomKey("gaid", UserPreferences.gaid)
        fetchConfig()
      })
    } else {
      fetchConfig()
    }
  }
}
