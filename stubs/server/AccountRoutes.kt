/*
 * Stand-in for the app's own API server (see StubServer.kt): accounts. An e-mail code needs the
 * text of a captcha picture first (the picture's cookie names it); codes are kept, never mailed
 * (AccountBook.outbox). Sign-in with Google is refused: the stand-in verifies no Google token.
 */
package server

import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

object AccountRoutes {

    /** How long an e-mail code may be used, in seconds. */
    @Volatile
    var emailCodeTtlSeconds: Long = 600

    private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

    fun register(server: AppServer) = with(server) {
        val book = server.state.book

        get("account/captcha") { call ->
            val sid = book.randomToken(16)
            val captcha = book.newCaptcha(sid, System.currentTimeMillis())
            RawAnswer("image/png", picture(captcha.text), mapOf("Set-Cookie" to "sid=$sid; Path=/"))
        }

        post("account/email-code") { call ->
            val email = email(call.require("email"))
            val now = System.currentTimeMillis()
            val captcha = call.cookie("sid")?.let { book.captchas[it] }
            val typed = call.param("captcha")
            if (captcha == null || captcha.expiresAt < now || typed == null || !typed.trim().equals(captcha.text, ignoreCase = true)) {
                throw ApiError(1007, "captcha wrong")
            }
            // A captcha is good for one code.
            book.captchas.remove(call.cookie("sid"))
            book.newEmailCode(email, call.param("scene"), now, emailCodeTtlSeconds)
            true
        }

        post("account/register") { call ->
            val email = email(call.require("account"))
            val password = password(call.param("password"))
            if (server.state.findAccount(email) != null) throw ApiError(1002, "account exists")
            val account = server.state.newAccount(email)
            account.passwordHash = book.hashPassword(password)
            signIn(server, account)
        }

        post("account/login") { call ->
            val account = server.state.findAccount(call.require("account")) ?: throw ApiError(1003, "no such account")
            if (!book.checkPassword(call.param("password") ?: "", account.passwordHash)) throw ApiError(1004, "wrong password")
            signIn(server, account)
        }

        // Signs in with a code sent to the address; a new address gets an account (no password yet).
        post("account/login-code") { call ->
            val email = email(call.require("account"))
            book.consumeCode(email, call.param("code"), System.currentTimeMillis())
            val account = server.state.findAccount(email) ?: server.state.newAccount(email)
            signIn(server, account)
        }

        // The code must have gone to the account's address ([type], when given, names it).
        post("account/password/reset") { call ->
            val password = password(call.param("password"))
            val account = server.state.findAccount(call.require("account")) ?: throw ApiError(1003, "no such account")
            val email = call.param("type")?.trim()?.lowercase() ?: account.email
            if (!email.equals(account.email, ignoreCase = true)) throw ApiError(1001, "the code must go to the account's address")
            book.consumeCode(email, call.param("code"), System.currentTimeMillis())
            account.passwordHash = book.hashPassword(password)
            true
        }

        post("account/password/change") { call ->
            val account = call.account()
            if (account.passwordHash != null && !book.checkPassword(call.param("old") ?: "", account.passwordHash)) {
                throw ApiError(1004, "wrong password")
            }
            account.passwordHash = book.hashPassword(password(call.param("new")))
            true
        }

        // Checks a code sent to the address; it then becomes the signed-in account's address, and
        // with a password (blank counts as none) also the address and password of the account
        // (the signed-in account's, else the address's own account).
        post("account/email/check") { call ->
            val email = email(call.require("email"))
            book.consumeCode(email, call.param("code"), System.currentTimeMillis())
            val password = call.param("password")?.takeIf { it.isNotEmpty() }
            val signed = (call.owner as? Owner.Signed)?.account
            val account = signed ?: server.state.findAccount(email) ?: throw ApiError(1003, "no such account")
            if (password != null || signed != null) {
                val other = server.state.findAccount(email)
                if (other != null && other !== account) throw ApiError(1002, "account exists")
                account.email = email
                if (password != null) account.passwordHash = book.hashPassword(password(password))
            }
            UserRoutes.userInfo(server, account, call.header("token") ?: server.state.newSession(account))
        }

        // Gives the signed-in user a login name ([account]) and password, proved by a code sent
        // to the user's address ([extra], else the account's address).
        post("account/bind") { call ->
            val account = call.account()
            val name = call.require("account").trim()
            if (name.length < 3) throw ApiError(1001, "account must have at least 3 characters")
            val password = password(call.param("password"))
            val email = call.param("extra")?.trim()?.lowercase() ?: account.email
            if (!email.equals(account.email, ignoreCase = true)) throw ApiError(1001, "the code must go to the account's address")
            book.consumeCode(email, call.param("code"), System.currentTimeMillis())
            val taken = server.state.findAccount(name)
            if (taken != null && taken !== account) throw ApiError(1002, "account exists")
            account.name = name
            account.passwordHash = book.hashPassword(password)
            UserRoutes.userInfo(server, account, call.header("token"))
        }

        post("account/google") { throw ApiError(1009, "Google sign-in unavailable") }

        get("user/settings") { call ->
            val type = call.require("type")
            val key = call.param("key")
            book.settings[call.owner.key].orEmpty().filter { it["type"] == type && (key == null || it["key"] == key) }
        }

        // data: a JSON list of {key, type, value}; each replaces the caller's item of that key and type.
        post("user/settings") { call ->
            val items = try {
                server.gson.fromJson(call.require("data"), Array<SettingItem>::class.java)
            } catch (e: Exception) {
                throw ApiError(1001, "data must be a JSON list")
            }
            val list = book.settings.getOrPut(call.owner.key) { ArrayList() }
            for (item in items) {
                val key = item.key ?: throw ApiError(1001, "key missing")
                list.removeAll { it["key"] == key && it["type"] == item.type }
                list.add(mapOf("key" to key, "type" to item.type, "value" to item.value))
            }
            "ok"
        }
    }

    private class SettingItem(val key: String?, val type: String?, val value: String?)

    private fun email(raw: String): String {
        val email = raw.trim().lowercase()
        if (!EMAIL.matches(email)) throw ApiError(1001, "account must be an e-mail address")
        return email
    }

    private fun password(raw: String?): String {
        if (raw == null || raw.length < 6) throw ApiError(1001, "password must have at least 6 characters")
        return raw
    }

    /** A new session for [account]: its user info with the new token. */
    private fun signIn(server: AppServer, account: Account): Map<String, Any?> =
        UserRoutes.userInfo(server, account, server.state.newSession(account))

    /** The captcha's text drawn on a small picture. */
    private fun picture(text: String): ByteArray {
        System.setProperty("java.awt.headless", "true")
        val image = BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        try {
            g.color = Color.WHITE
            g.fillRect(0, 0, image.width, image.height)
            g.color = Color.DARK_GRAY
            // A machine without fonts still gets a picture, only without the letters.
            runCatching {
                g.font = Font(Font.MONOSPACED, Font.BOLD, 24)
                g.drawString(text, 14, 29)
            }
        } finally {
            g.dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
