/*
 * Passes only the message to owner.postState with true, dropping code and throwable.
 */
package app.viewmodel

class RetryErrorHandler(
    private val owner: DownloadConfigViewModel
) : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(code: Int?, error: Throwable?, message: String?) {
        owner.postState(message, true)
    }
}
