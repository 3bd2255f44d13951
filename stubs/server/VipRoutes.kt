/*
 * Stand-in for the app's own API server (see StubServer.kt): VIP plans and orders. The plans and
 * prices come from account.json. An order is kept unpaid: nothing here pays it or gives VIP time
 * for it (the store's purchase is a stand-in that answers unpaid too).
 */
package server

object VipRoutes {

    fun register(server: AppServer) = with(server) {
        val book = server.state.book

        // type: "individual", "family", or none for all plans.
        get("vip/schemes") { call ->
            val family = when (call.param("type")) {
                null, "all" -> null
                "family" -> 1
                "individual" -> 0
                else -> throw ApiError(1001, "unknown type")
            }
            AccountData.list(server, "products").map { it.asJsonObject }
                .filter { family == null || it.get("isFamily").asInt == family }
        }

        post("order/create") { call ->
            // The plan's store product id, or its plan id as text.
            val asked = call.require("productId")
            val productId = AccountData.list(server, "products").map { it.asJsonObject }
                .firstOrNull { it.get("productId").asString == asked || it.get("id").asString == asked }
                ?.get("productId")?.asString ?: throw ApiError(1404, "no such plan")
            val order = Order("O" + server.state.newId(), call.owner.key, productId, call.param("language"), System.currentTimeMillis())
            book.orders[order.id] = order
            mapOf("orderId" to order.id)
        }

        // A store purchase reported for an order. The store here is a stand-in that sells
        // nothing, so no purchase can be checked with it: the order stays unpaid and the report is
        // refused.
        post("order/verify") { call ->
            val order = book.orders[call.require("orderId")] ?: throw ApiError(1404, "no such order")
            if (order.owner != call.owner.key) throw ApiError(1404, "no such order")
            throw ApiError(1402, "the purchase could not be verified")
        }

        // Moves the device's VIP time (bought before signing in) to the signed-in account. It
        // gives no new time: a device without VIP time is refused.
        post("vip/transform") { call ->
            val account = call.account()
            val tourist = (server.state.ownerOf(null, call.header("deviceId")) as Owner.Guest).tourist
            val now = System.currentTimeMillis()
            if (call.header("deviceId") == null || tourist.vipExpireMillis <= now) throw ApiError(1001, "no VIP on this device")
            account.vipExpireMillis = maxOf(account.vipExpireMillis, now) + (tourist.vipExpireMillis - now)
            tourist.vipExpireMillis = 0L
            true
        }
    }
}
