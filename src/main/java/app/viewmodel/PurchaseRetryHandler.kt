/*
 * Error callback for a purchase. While ErrorNotifier.retryCount is below 2 and a Throwable is
 * present, it counts the attempt and retries the same purchase. Otherwise it shows the fail
 * message to the pending request's listener.
 */
package app.viewmodel

import com.android.billingclient.api.Purchase
import com.architecture.R
import app.utils.string
import kotlin.jvm.internal.Lambda

class PurchaseRetryHandler(val purchase: Purchase) : Lambda<Unit>(3), Function3<Int?, Throwable?, String?, Unit> {

    override fun invoke(code: Int?, error: Throwable?, message: String?) {
        // A failed purchase is retried at most twice before the failure is reported
        if (ErrorNotifier.retryCount < 2 && error != null) {
            ErrorNotifier.retryCount += 1

            ErrorNotifier.instance.retryPurchase(purchase)
        } else {
            // A callback with no Throwable reports failure at once. pendingRequest may be null,
            // and then a null listener is passed.
            val purchaseRequest = ErrorNotifier.pendingRequest
            ErrorNotifier.showMessage(purchaseRequest?.listener,
                string(R.string.fail), -1
            )
        }
    }
}
