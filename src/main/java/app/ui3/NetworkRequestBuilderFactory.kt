/*
 * Returns a fresh NetworkRequest builder on each call that accepts networks on either cellular or
 * Wi-Fi transport.
 */
package app.ui3

import android.net.NetworkCapabilities
import android.net.NetworkRequest

object NetworkRequestBuilderFactory: () -> NetworkRequest.Builder {
    override fun invoke(): NetworkRequest.Builder {
        return NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    }
}
