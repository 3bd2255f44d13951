package app.adapter

import app.request.RequestBuilder

/** The cast goes to the preview's cast row through ObserveListLambda (posted, so any thread will do). */
class TabsLoadCallback(private val viewModel: TrailerViewModel) : (RequestBuilder) -> Unit {
    override fun invoke(builder: RequestBuilder) {
        builder.onSuccess = ObserveListLambda(viewModel)
    }
}
