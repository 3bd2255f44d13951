/*
 * Sets only the success handler of a language screen request. When the result has a mod, a config
 * download is launched on the IO dispatcher with the mod and a derived value. Otherwise, loading
 * is hidden and the countries state's failure text is toasted.
 */
package app.core

import app.model.ModInfo
import app.settings.LanguageScreen
import app.request.RequestBuilder
import app.viewmodel.MainViewModel
import app.ui3.ToastUtils
import app.cancellation.AppDispatchers
import app.util.CoroutineUtil

class GnResultRequest(
    private val owner: LanguageScreen,
) : (RequestBuilder) -> Unit {

    override fun invoke(
        requestBuilder: RequestBuilder,
    ) {
        requestBuilder.onSuccess = { info: ModInfo? ->
            if (info?.mod != null) {
                val mod = info.mod!!
                // Adds 114000 to info.e, so an e of 5 gives 114005.
                val value = info.e + 114000
                CoroutineUtil.launch(
                    owner,
                    AppDispatchers.io,
                    { downloadConfigCoroutine(mod, value, owner) },
                    2,
                )
            } else {
                owner.hideLoading()
                ToastUtils.show(
                    0,
                    MainViewModel.viewModel.countriesState
                        .value
                        .c_fail,
                )
            }
        }
    }
}
