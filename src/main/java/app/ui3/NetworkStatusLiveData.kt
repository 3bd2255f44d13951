package app.ui3

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import app.model.ads.MainApplication

/**
 * Connectivity calls here need the network-state permission declared in the manifest.
 */
@SuppressLint("MissingPermission")
class NetworkStatusLiveData(app: MainApplication) : androidx.lifecycle.LiveData<Boolean>() {
    private val request by lazy(NetworkRequestBuilderFactory::invoke)
    private val sender by lazy(LoginRequestSender(this))

    val connectivityManager =
        app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkCallback: ConnectivityManager.NetworkCallback

    /** The registered callback, for unregistering it when the owner is cleared. */
    val connectivityManagerCallback: ConnectivityManager.NetworkCallback get() = networkCallback

    /** Public, so that the network callback can post the state it sees. */
    public override fun postValue(value: Boolean?) {
        super.postValue(value)
    }

    /**
     * Seeds the value from the active network before the callback is registered, so observers get
     * a value at once. No active network counts as false.
     */
    init {
        val info = connectivityManager.activeNetworkInfo
        postValue(info?.isConnected ?: false)
        networkCallback = AppConfig(this)
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }
}
