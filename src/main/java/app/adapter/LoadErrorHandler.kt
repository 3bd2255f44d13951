/*
 * Error callback for TabListViewModel loads that toasts the message. Only when the cached list is
 * null or empty does it post 2 to tabIndex.
 */
package app.adapter

import app.ui3.ToastUtils
import app.util.LiveDataUtils

class LoadErrorHandler(private val owner: TabListViewModel) : (Int, Throwable, String) -> Unit {

    override fun invoke(code: Int, error: Throwable, message: String) {
        ToastUtils.show(message)
        if (owner.cachedList.value.isNullOrEmpty()) {
            LiveDataUtils.postValue(owner.tabIndex, 2)
        }
    }
}
