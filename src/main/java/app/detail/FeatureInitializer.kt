/*
 * When called with true, it starts four requests on the shared MainViewModel: local zone,
 * configuration, ad shell and initial fetch. Each request is paired with its callback through
 * CoroutineLauncher, and then feedback messages are loaded. A false value does nothing at all.
 */
package app.detail

import app.viewmodel.AdShellCallback
import app.viewmodel.AdShellRequest
import app.viewmodel.ConfigurationCallback
import app.viewmodel.ConfigurationRequest
import app.viewmodel.InitialFetchCallback
import app.viewmodel.InitialFetchRequest
import app.viewmodel.LocalZoneCallback
import app.viewmodel.LocalZoneRequest
import app.viewmodel.MainViewModel
import app.coroutine.CoroutineLauncher

internal object FeatureInitializer : Function1<Boolean, Unit> {
    override fun invoke(isReady: Boolean) {
        if (isReady) MainViewModel.viewModel.run {
            CoroutineLauncher.launch(this, LocalZoneRequest(1, null), LocalZoneCallback(this))

            // ConfigurationCallback is passed as is, while the other three callbacks are built
            // around the view model.
            CoroutineLauncher.launch(this, ConfigurationRequest(1, null), ConfigurationCallback)

            CoroutineLauncher.launch(this, AdShellRequest(1, null), AdShellCallback(this))

            CoroutineLauncher.launch(this, InitialFetchRequest(1, null), InitialFetchCallback(this))

            loadFeedbackMessages(false)
        }
    }
}
