package app.feed

/**
 * Refreshes the fragment's view model with true when it is invoked.
 */
internal class MineLoginAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.refresh(true)
    }
}
