/*
 * Stand-in for the app's own API server (see StubServer.kt): the caller's user info and device
 * data. A tourist (no session) is user 0 to the app, with the VIP time of its device.
 */
package server

object UserRoutes {

    fun register(server: AppServer) = with(server) {
        get("user/info") { call -> userInfo(call.account(), call.header("token")) }

        get("user/tourist") { call ->
            // The device's tourist, even when a session comes along.
            val tourist = (server.state.ownerOf(null, call.header("deviceId")) as Owner.Guest).tourist
            val now = System.currentTimeMillis()
            mapOf(
                "userId" to 0,
                "expireMillis" to tourist.vipExpireMillis,
                "userExpireMillis" to tourist.vipExpireMillis,
                "deviceVip" to (tourist.vipExpireMillis > now),
            )
        }

        post("user/push-token") { call ->
            server.state.pushTokens[call.owner.key] = call.require("token")
            true
        }
    }

    /** An account as the app's UserInfo reads it. */
    fun userInfo(account: Account, token: String?): Map<String, Any?> = mapOf(
        "userId" to account.id,
        "token" to token,
        "account" to account.email,
        "email" to account.email,
        "expireMillis" to account.vipExpireMillis,
        "userExpireMillis" to account.vipExpireMillis,
        "familyExpireMillis" to 0L,
        "isFamily" to 0,
        "setAccount" to if (account.passwordHash != null) 1 else 0,
    )
}
