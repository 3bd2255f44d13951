/*
 * After a query, calls refresh(true) on the activity and clears inputText only when the query was
 * non-null and not blank.
 */
package app.feedback

class QueryCallback(private val viewModel: FeedbackActivity2, private val query: String?) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        viewModel.refresh(true)
        if (query != null && !query.isBlank()) {
            viewModel.inputText.setValue("")
        }
    }
}
