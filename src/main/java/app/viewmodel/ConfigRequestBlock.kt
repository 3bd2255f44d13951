/*
 * Wires success and error callbacks onto a RequestBuilder, and both callbacks update
 * MainViewModel.vipRequest.
 */
package app.viewmodel

import app.model.ConfigInfo
import app.request.ConfigState
import app.request.RequestBuilder

class ConfigRequestBlock(val viewmodel: MainViewModel) :  Function1<RequestBuilder,Unit>{
    override fun invoke(block: RequestBuilder) {
        // A null result leaves both searchHots and vipRequest unchanged, so the state stays as it
        // was.
        block.onSuccess = { fl: ConfigInfo? ->
            if (fl != null) {
                UserPreferences.searchHots = fl
                viewmodel.vipRequest = ConfigState.Success(0)
            }
        }
        block.onError = { _,_,_ ->
            viewmodel.vipRequest = ConfigState.Error(3, null)
        }
    }
}
