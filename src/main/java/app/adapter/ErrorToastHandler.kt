/*
 * Error callback for MovieDetailViewModel requests that toasts the message and posts a toast event
 * paired with 1001.
 */
package app.adapter

import app.ui3.ToastUtils

class ErrorToastHandler(private val viewModel: MovieDetailViewModel) : (Int, Throwable, String) -> Unit {

    override fun invoke(code: Int, error: Throwable, message: String) {
        ToastUtils.show(0, message)
        viewModel.toastEvent.postValue(true to 1001)
    }
}
