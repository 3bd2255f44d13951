/*
 * Stand-in for the app's own API server (see StubServer.kt): the caller's user info and device
 * data. A tourist (no session) is user 0 to the app, with the VIP time of its device.
 */
package server

object UserRoutes {

    fun register(server: AppServer) = with(server) {
        get("user/info") { call -> userInfo(server, call.account(), call.header("token")) }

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

    /**
     * An account as the app's UserInfo reads it. A family's plan time counts for its owner
     * (isFamily 1) and its members (isFamily 2); expireMillis is the later of the two VIP times.
     */
    fun userInfo(server: AppServer, account: Account, token: String?): Map<String, Any?> {
        val family = account.familyId?.let { server.state.book.families[it] }
        val familyExpire = family?.expireMillis ?: 0L
        return mapOf(
            "userId" to account.id,
            "token" to token,
            "account" to (account.name ?: account.email),
            "email" to account.email,
            "expireMillis" to maxOf(account.vipExpireMillis, familyExpire),
            "userExpireMillis" to account.vipExpireMillis,
            "familyExpireMillis" to familyExpire,
            "isFamily" to when {
                family == null -> 0
                family.ownerId == account.id -> 1
                else -> 2
            },
            "setAccount" to if (account.passwordHash != null) 1 else 0,
        )
    }
}
