package app.viewmodel

import android.os.Handler
import android.os.Looper
import app.coroutine.CoroutineLauncher
import app.entity.ProductItem
import app.model.ads.MainApplication
import app.net.repository.AppServices
import app.ui3.ActivityStack
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.queryProductDetails
import com.apkfuns.logutils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The app's Play Billing manager. A purchase runs in three steps: the app's server creates an
 * order for the plan (purchase(item, ...)), the store sells the plan's product (purchase(request)),
 * and the server is told of the store's purchase (onPurchasesUpdated). Every outcome reaches the
 * caller's listener as (code, message): 0 is success, a store failure keeps the store's code, any
 * other failure is -1. It grants nothing itself: only the server's answer to a reported purchase
 * could, and the user info is then reloaded from the server.
 */
object ErrorNotifier : BillingClientStateListener, PurchasesUpdatedListener {

    /** This object, for the Java callers and `with(ErrorNotifier.instance)`. */
    @JvmField
    val instance: ErrorNotifier = this

    /** One purchase under way: the store product [sku], the server's [orderId], the caller's listener. */
    class PurchaseRequest(var state: Int) {
        var sku: String? = null
        var orderId: String? = null
        var listener: ((Int, String) -> Unit)? = null
    }

    /**
     * The purchases the store reports, handed to every listener added here. The store's client
     * reports to it; this object is its first listener.
     */
    class PurchaseSource : PurchasesUpdatedListener {
        private val listeners = ArrayList<PurchasesUpdatedListener>()

        fun hasListeners(): Boolean = synchronized(listeners) { listeners.isNotEmpty() }

        fun addListener(listener: PurchasesUpdatedListener) {
            synchronized(listeners) { if (listener !in listeners) listeners.add(listener) }
        }

        override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
            synchronized(listeners) { listeners.toList() }.forEach { it.onPurchasesUpdated(billingResult, purchases) }
        }
    }

    /** The store connection as the main screens see it. */
    class Connection {
        fun isConnected(): Boolean = billingClient().isReady

        fun connect(listener: BillingClientStateListener) = billingClient().startConnection(listener)

        /** Ends the connection; a purchase waiting for it is dropped. */
        fun cancel() {
            billingClient().endConnection()
            isConnecting = false
            pendingFlag = false
        }
    }

    private val source = PurchaseSource()

    @JvmField
    val client = Connection()

    private var store: BillingClient? = null

    /** The request being bought; set before the store is asked. */
    @JvmStatic
    var pendingRequest: PurchaseRequest? = null

    /** True while a purchase waits for the store connection. */
    var pendingFlag = false

    /** True from a connection request until the store answers it. */
    var isConnecting = false

    /** The same flag as [isConnecting], under the name the order callback uses. */
    var connecting: Boolean
        get() = isConnecting
        @JvmName("putConnecting")
        set(value) {
            isConnecting = value
        }

    /** True once the purchase source has a listener registered by the main screen. */
    var isListening = false

    /** How often the current purchase's report to the server was retried. */
    var retryCount = 0

    /** The store's last failure, kept for the screens; cleared when the main screen closes. */
    var lastError: BillingResult? = null

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun getSource(): PurchaseSource = source

    /** The store's client, built on first use; it reports purchases to [getSource]. */
    @JvmStatic
    @Synchronized
    fun billingClient(): BillingClient = store ?: BillingClient.newBuilder(MainApplication.instance)
        .setListener(source)
        .enablePendingPurchases()
        .build()
        .also {
            store = it
            if (!source.hasListeners()) source.addListener(this)
        }

    /** The listener hears (code, message) on the main thread; a null listener hears nothing. */
    @JvmStatic
    fun showMessage(listener: ((Int, String) -> Unit)?, message: String, code: Int) {
        listener ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) listener(code, message)
        else mainHandler.post { listener(code, message) }
    }

    /**
     * Buys [item]: the server first creates an order for it ([cached] asks for the cached order
     * form, without the app language); CreateOrderCallback then hands the order to the store.
     */
    @JvmStatic
    fun purchase(item: ProductItem, cached: Boolean, listener: (Int, String) -> Unit) {
        retryCount = 0
        lastError = null
        CoroutineLauncher.launch(
            MainViewModel.viewModel,
            { createOrderCoroutine(cached, item.id) },
            CreateOrderRequestLauncher({ code, message -> listener(code ?: -1, message ?: "") }, item.productId),
        )
    }

    /** Asks the store for the request's product and opens the store's purchase screen. */
    fun purchase(request: PurchaseRequest) {
        val sku = request.sku
        if (sku.isNullOrEmpty()) {
            showMessage(request.listener, "Product not available", -1)
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            val details = findProduct(sku)
            val activity = ActivityStack.getCurrentActivity()
            if (details == null || activity == null) {
                showMessage(request.listener, "Product not available", BillingClient.BillingResponseCode.ITEM_UNAVAILABLE)
                return@launch
            }
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
            details.subscriptionOfferDetails?.firstOrNull()?.offerToken?.let { productParams.setOfferToken(it) }
            request.state = 1
            val result = billingClient().launchBillingFlow(
                activity,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build())).build(),
            )
            // Other failures come back through onPurchasesUpdated, as the store reports them.
            if (result.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                lastError = result
                showMessage(request.listener, result.debugMessage, result.responseCode)
            }
        }
    }

    /** The product as a subscription, else as a one-time product; null when the store has neither. */
    private suspend fun findProduct(sku: String): ProductDetails? {
        for (type in listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP)) {
            val found = QueryDetailsContinuation(arrayOf(sku), type).invoke(GlobalScope)
            found.productDetailsList?.firstOrNull { it.productId == sku }?.let { return it }
        }
        return null
    }

    /** The store's answer for [productIds] of one [productType] ("subs" or "inapp"). */
    suspend fun queryProductDetails(productType: String, vararg productIds: String?) =
        QueryDetailsContinuation(arrayOf(*productIds), productType).invoke(GlobalScope)

    /** Tells the server of a store purchase; a failure is retried by PurchaseRetryHandler. */
    fun retryPurchase(purchase: Purchase) {
        val request = pendingRequest
        CoroutineLauncher.launch(MainViewModel.viewModel, {
            AppServices.repository.run {
                safeApiCall { service.verifyOrder(request?.orderId ?: purchase.orderId ?: "", purchase.purchaseToken) }
            }
        }) {
            onSuccess = {
                retryCount = 0
                // Whatever the server granted is read back from it.
                MainViewModel.viewModel.refreshUserInfo(null)
                showMessage(request?.listener, "", 0)
            }
            onError = PurchaseRetryHandler(purchase)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        isConnecting = false
        val request = pendingRequest
        if (!pendingFlag || request == null) return
        pendingFlag = false
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            purchase(request)
        } else {
            lastError = billingResult
            showMessage(request.listener, billingResult.debugMessage, billingResult.responseCode)
        }
    }

    override fun onBillingServiceDisconnected() {
        isConnecting = false
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        LogUtils.i(billingResult)
        val request = pendingRequest
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            retryCount = 0
            purchases.forEach { retryPurchase(it) }
            return
        }
        lastError = billingResult
        showMessage(request?.listener, billingResult.debugMessage, billingResult.responseCode)
    }
}
