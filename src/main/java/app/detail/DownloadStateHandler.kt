package app.detail

import androidx.lifecycle.Observer
import app.feedback.MainActivity
import app.request.ConfigState

/**
 * Face A's main screen watches its DownloadConfigViewModel.state while a config request runs: the
 * loading dialog is up while it loads and taken down once it ends (an error was already toasted
 * by postState).
 */
internal class DownloadStateHandler(private val host: MainActivity) : Observer<ConfigState?> {
    override fun onChanged(value: ConfigState?) {
        if (value is ConfigState.Loading) host.showLoading(null, false) else host.hideLoading()
    }
}
