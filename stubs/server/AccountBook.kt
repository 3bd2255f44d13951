/*
 * Stand-in for the app's own API server (see StubServer.kt): what the account, check-in, VIP and
 * family calls keep, in memory only. Passwords are kept as salted PBKDF2 hashes. E-mail codes are
 * never mailed: each one goes to [AccountBook.outbox], where tests read it through the server
 * object (StubServer.server!!.state.book.latestCode(email)).
 */
package server

import java.security.SecureRandom
import java.time.LocalDate
import java.util.Base64
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/** A captcha picture's text, for the session cookie it was given with. */
class Captcha(val text: String, val expiresAt: Long)

/** A code sent to [email] for [scene] (null: any), usable once until [expiresAt]. */
class EmailCode(val email: String, val scene: String?, val code: String, val time: Long, val expiresAt: Long)

/** An order for a VIP plan. Nothing here ever pays one: [state] stays "unpaid". */
class Order(val id: String, val owner: String, val productId: String, val language: String?, val time: Long) {
    var state: String = "unpaid"
}

/** One user's check-ins: day (yyyyMMdd) to type (1 on the day, 2 made up), and make-up cards. */
class CheckInRecord {
    val days = sortedMapOf<String, Int>()
    var makeUpCards = 0
    /** The reward days (RewardItem.day) already received, per month (yyyyMM). */
    val received = HashMap<String, MutableSet<Int>>()
}

/** An invitation of [email] to a family, waiting until that user joins. */
class FamilyInvitation(val id: Int, val email: String, val time: Long)

/**
 * A family plan group: its owner, its members (account ids, owner not included), the code others
 * join with, how many people it holds in all ([capacity], owner included) and when its plan ends.
 */
class Family(val id: Int, val ownerId: Int, val joinCode: String, var capacity: Int, var expireMillis: Long) {
    val members = ArrayList<Int>()
    val invitations = ArrayList<FamilyInvitation>()

    fun spotsLeft(): Int = maxOf(capacity - 1 - members.size, 0)
}

class AccountBook {
    private val random = SecureRandom()

    /** The sid cookie to its captcha. */
    val captchas = HashMap<String, Captcha>()

    /** The text of the last captcha made, for tests that type it in. */
    @Volatile
    var lastCaptchaText: String? = null
        private set

    val emailCodes = ArrayList<EmailCode>()

    /** Every code "sent", oldest first; nothing leaves the server. */
    val outbox = ArrayList<EmailCode>()

    /** The owner key (Owner.key) to its settings {key, type, value}. */
    val settings = HashMap<String, MutableList<Map<String, String?>>>()

    /** Account id to its check-ins. */
    val checkIns = HashMap<Int, CheckInRecord>()

    val orders = LinkedHashMap<String, Order>()

    val families = LinkedHashMap<Int, Family>()

    /** How many more times each account may join a family (1 to start with). */
    val joinTimesLeft = HashMap<Int, Int>()

    /** The code last sent to [email], whatever its scene, or null. */
    fun latestCode(email: String): String? =
        outbox.lastOrNull { it.email.equals(email.trim(), ignoreCase = true) }?.code

    fun newCaptcha(sid: String, now: Long): Captcha {
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        val text = (1..5).map { alphabet[random.nextInt(alphabet.length)] }.joinToString("")
        lastCaptchaText = text
        return Captcha(text, now + 5 * 60_000L).also { captchas[sid] = it }
    }

    fun newEmailCode(email: String, scene: String?, now: Long, ttlSeconds: Long): EmailCode {
        val code = EmailCode(email, scene, "%06d".format(random.nextInt(1_000_000)), now, now + ttlSeconds * 1000L)
        emailCodes.add(code)
        outbox.add(code)
        return code
    }

    /**
     * Uses up the latest code sent to [email]: 1005 when [code] is not it, 1006 when it is but
     * has expired.
     */
    fun consumeCode(email: String, code: String?, now: Long) {
        val latest = emailCodes.lastOrNull { it.email.equals(email, ignoreCase = true) }
        if (latest == null || code.isNullOrBlank() || latest.code != code.trim()) throw ApiError(1005, "wrong code")
        emailCodes.removeAll { it.email.equals(email, ignoreCase = true) }
        if (latest.expiresAt < now) throw ApiError(1006, "code expired")
    }

    fun randomToken(bytes: Int): String = ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    /** A family join code of 6 letters and digits, not in use. */
    fun newJoinCode(): String {
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        while (true) {
            val code = (1..6).map { alphabet[random.nextInt(alphabet.length)] }.joinToString("")
            if (families.values.none { it.joinCode == code }) return code
        }
    }

    fun hashPassword(password: String): String {
        val salt = ByteArray(16).also(random::nextBytes)
        return Base64.getEncoder().encodeToString(salt) + ":" + Base64.getEncoder().encodeToString(pbkdf2(password, salt))
    }

    fun checkPassword(password: String, stored: String?): Boolean {
        val parts = stored?.split(':') ?: return false
        if (parts.size != 2) return false
        val salt = Base64.getDecoder().decode(parts[0])
        return pbkdf2(password, salt).contentEquals(Base64.getDecoder().decode(parts[1]))
    }

    private fun pbkdf2(password: String, salt: ByteArray): ByteArray {
        val spec = PBEKeySpec(password.toCharArray(), salt, 10_000, 256)
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
    }

    fun checkInsOf(accountId: Int): CheckInRecord = checkIns.getOrPut(accountId) { CheckInRecord() }

    /** Today as the server sees it; a test may move it. */
    @Volatile
    var today: () -> LocalDate = { LocalDate.now() }
}
