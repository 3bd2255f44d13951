/*
 * Updates progress state.
 */
package app.filter

class ProgressStateSetter(val action: Int, val viewModel: ChannelListActivity) : () -> Unit {

    override fun invoke() {
        // An action of 0 posts loadingState as false, and any other action posts refreshing as
        // true.
        if (action == 0) {
            viewModel.loadingState.postValue(false)
        } else {
            viewModel.refreshing.postValue(true)
        }
    }
}
