/*
 * Posts a failed request's result text to the owner as an error state.
 */
package app.viewmodel

class ErrorLogHandler(
    private val owner: DownloadConfigViewModel,
) : (Int?, Throwable?, String) -> Unit {
    override fun invoke(code: Int?, error: Throwable?, result: String) {
        owner.postState(result, true)
    }
}
