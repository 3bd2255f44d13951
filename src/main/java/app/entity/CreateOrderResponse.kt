package app.entity

/** The server's answer to a new purchase order: the order's id, passed on to the store purchase. */
class CreateOrderResponse(private val orderId: String? = null) {
    fun getOrderId(): String? = orderId
}
