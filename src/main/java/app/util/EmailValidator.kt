package app.util

import android.util.Patterns
import java.security.MessageDigest

/**
 * Checks and conversions of the text the user types or the server sends.
 */
object EmailValidator {

    /**
     * Whether the text is an email address.
     */
    @JvmStatic
    fun isValid(text: String?): Boolean =
        !text.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()

    /**
     * The length of the text, 0 for null.
     */
    @JvmStatic
    fun lengthOf(text: CharSequence?): Int = text?.length ?: 0

    /**
     * The whole number in the text, or 0 when the text is null or not a whole number.
     */
    @JvmStatic
    fun parseInt(text: String?): Int = text?.trim()?.toIntOrNull() ?: 0

    /**
     * An hour of the day from 0 to 23 ("7", "07" or "07:30"); 0 when the text holds none.
     */
    @JvmStatic
    fun parseHour(text: String?): Int {
        val hour = text?.trim()?.substringBefore(':')?.toIntOrNull() ?: return 0
        return if (hour in 0..23) hour else 0
    }

    /**
     * The MD5 digest of the text as 32 lowercase hex digits: a fixed-length key made from any text.
     */
    @JvmStatic
    fun format(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}

/**
 * Whether the family invite dialog's input can be sent: the owner invites by the invitee's
 * e-mail address.
 */
fun String?.isValidCode(): Boolean = EmailValidator.isValid(this)
