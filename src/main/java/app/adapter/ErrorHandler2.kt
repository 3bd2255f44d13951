/*
 * On a failed request, ignores code, error and message and posts true to isCommentsOpen only when
 * playerChoices is unset or empty.
 */
package app.adapter

import app.ext.postState

class ErrorHandler2(
    private val viewModel: MovieDetailViewModel,
) : Function3<Int, Throwable, String, Unit> {
    override fun invoke(code: Int, error: Throwable, message: String) {
        val list = viewModel.playerChoices.value
        if (list == null || list.isEmpty()) {
            viewModel.isCommentsOpen.postState(true)
        }
    }
}
