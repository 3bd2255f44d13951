/*
 * Failure callback for the user-info request. It sets store.userInfoRequest to a ConfigState.Error
 * and passes false to the optional callback.
 */
package app.viewmodel

import app.request.ConfigState
import kotlin.jvm.internal.Lambda

class OrderFailureHandler(
    val store: MainViewModel,
    val callback: ((Boolean) -> Unit)?,
) : Lambda<Unit>(3), Function3<Int?, Throwable?, String?, Unit> {

    override operator fun invoke(code: Int?, error: Throwable?, message: String?) {
        store.userInfoRequest = ConfigState.Error(3, null)
        callback?.invoke(false)
    }
}
