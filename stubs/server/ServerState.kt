/*
 * Stand-in for the app's own API server (see StubServer.kt): what it keeps, in memory only, for
 * as long as it runs. Handlers run one at a time (AppServer locks this object around each call).
 */
package server

import java.util.UUID

/** A signed-up user. Accounts are made by the account calls (added with the account screens). */
class Account(
    val id: Int,
    var email: String,
    var passwordHash: String? = null,
    var vipExpireMillis: Long = 0L,
    var familyId: Int? = null,
    /** A login name of the user's own (set with account/bind), besides the address. */
    var name: String? = null,
)

/** A device seen without a session. */
class Tourist(val id: Int, val deviceId: String, var vipExpireMillis: Long = 0L)

/** Who a call is from. [key] names the owner in the per-owner stores. */
sealed class Owner(val key: String) {
    class Signed(val account: Account) : Owner("account:${account.id}")
    class Guest(val tourist: Tourist) : Owner("tourist:${tourist.id}")
}

/** A followed video: unread until the owner clears it. */
class Reminder(val videoId: Int, val type: String?, val createdAt: Long, var unread: Boolean = true)

/** One message of a feedback thread, from "user" or "staff". */
class FeedbackMessage(
    val id: Int, val from: String, val content: String?, val time: Long, var unread: Boolean,
    val imgUrl: String? = null, val videoUrl: String? = null,
)

/** A file sent to the upload call, served back by its id. */
class Upload(val id: Int, val name: String, val contentType: String, val bytes: ByteArray)

/** A feedback thread: the first message's data (JSON text) and its messages. */
class Feedback(val id: Int, val owner: String, val data: String, val content: String, val time: Long) {
    val messages = ArrayList<FeedbackMessage>()
}

class ServerState {
    private var nextId = 1000

    fun newId(): Int = ++nextId

    val accounts = LinkedHashMap<Int, Account>()
    val sessions = HashMap<String, Int>()
    val tourists = HashMap<String, Tourist>()
    val reminders = HashMap<String, MutableList<Reminder>>()
    val feedback = LinkedHashMap<Int, Feedback>()
    val uploads = HashMap<Int, Upload>()
    val pushTokens = HashMap<String, String>()
    val events = ArrayList<Map<String, Any?>>()

    /** How often each search keyword (trimmed, lower case) was asked for, for the hot searches. */
    val searches = LinkedHashMap<String, Int>()

    /** Media streams whose first segment the host has lost (MediaRoutes' master playlist marks it). */
    val lostStreams: MutableSet<Int> = java.util.Collections.synchronizedSet(HashSet())

    /** Passwords, codes, settings, check-ins, orders and families (AccountBook.kt). */
    val book = AccountBook()

    /** The account whose address or login name is [email] (any case), or null. */
    fun findAccount(email: String): Account? = accounts.values.firstOrNull {
        it.email.equals(email.trim(), ignoreCase = true) || it.name.equals(email.trim(), ignoreCase = true)
    }

    /** A new account for [email], with no password, VIP time or family. */
    fun newAccount(email: String): Account = Account(newId(), email.trim().lowercase()).also { accounts[it.id] = it }

    /** Starts a session for [account] and returns its token. */
    fun newSession(account: Account): String =
        UUID.randomUUID().toString().replace("-", "").also { sessions[it] = account.id }

    /**
     * The account of a valid [token], else the tourist of [deviceId] (made on first sight; a call
     * with no device id gets a new tourist each time).
     */
    fun ownerOf(token: String?, deviceId: String?): Owner {
        val account = token?.let { sessions[it] }?.let { accounts[it] }
        if (account != null) return Owner.Signed(account)
        val device = deviceId ?: "anonymous-${UUID.randomUUID()}"
        return Owner.Guest(tourists.getOrPut(device) { Tourist(newId(), device) })
    }
}
