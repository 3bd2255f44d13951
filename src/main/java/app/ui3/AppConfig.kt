package app.ui3

import android.net.ConnectivityManager
import android.net.Network

/**
 * The default-network callback of [NetworkStatusLiveData]: a network that becomes available posts
 * true, a lost or unavailable one posts false.
 */
class AppConfig(private val liveData: NetworkStatusLiveData) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        liveData.postValue(true)
    }

    override fun onLost(network: Network) {
        liveData.postValue(false)
    }

    override fun onUnavailable() {
        liveData.postValue(false)
    }
}
