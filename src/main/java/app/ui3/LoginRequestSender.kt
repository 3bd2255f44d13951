package app.ui3

import android.net.ConnectivityManager

/** Makes [NetworkStatusLiveData]'s network callback on first use: the [AppConfig] that posts its state. */
class LoginRequestSender(private val liveData: NetworkStatusLiveData) : () -> ConnectivityManager.NetworkCallback {
    override fun invoke(): ConnectivityManager.NetworkCallback = AppConfig(liveData)
}
