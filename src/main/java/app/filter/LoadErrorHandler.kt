/*
 * On a load failure, sets hasPreviousPage only while the channel list is still empty. The code,
 * error and message are ignored.
 */
package app.filter

import app.util.LiveDataUtils

class LoadErrorHandler(val viewModel: ChannelListActivity) : (Int?, Throwable?, String?) -> Unit {

    override fun invoke(code: Int?, error: Throwable?, message: String?) {
        if (viewModel.channels.value.isNullOrEmpty()) {
            LiveDataUtils.setValue(viewModel.hasPreviousPage, true)
        }
    }
}
