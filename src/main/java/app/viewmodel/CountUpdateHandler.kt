/*
 * Mirrors a nullable count into reminderCountState, storing 0 when the count is null.
 */
package app.viewmodel

internal class CountUpdateHandler(
    private val viewModel: MainViewModel,
) : Function1<Int?, Unit> {
    override fun invoke(p1: Int?) {
        viewModel.reminderCountState.value = p1 ?: 0
    }
}
