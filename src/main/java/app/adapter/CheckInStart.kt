package app.adapter

/** Start of the check-in days request: the refresh spinner (CheckInViewModel.loading) shows. */
class CheckInStart(private val viewModel: CheckInViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.checkedIn.value = true
    }
}
