/*
 * Static helpers with no state of their own: float and int arithmetic, string building, a map
 * write paired with building a Node, a settings lookup, a logging call, and checks that throw.
 * Apart from j, which calls a_2.k(), each method works only from its arguments.
 */
package androidx.activity

import com.applovin.impl.sdk.n_2
import com.applovin.impl.sdk.x_2
import com.applovin.mediation.adapters.GoogleMediationAdapter
import com.inmobi.media.e5_2

import tree.Node

import java.util.Hashtable

object f_2 {

    @JvmStatic
    fun a(x: Float, offset: Float, lastRemainder: Float, s: Float): Float {
        // The result is s minus x times offset divided by lastRemainder. For example, x = 2,
        // offset = 3, lastRemainder = 6 and s = 10 give 10 - 6 / 6 = 9. Because this is float
        // math, a zero lastRemainder gives infinity or NaN instead of an exception.
        return s - x * offset / lastRemainder
    }

    @JvmStatic
    fun b(a: Int, b: Int, c: Int, d: Int): Int {
        return a + b - c - d
    }

    @JvmStatic
    fun c(n: n_2, key: String): Any? {
        return n.settings.extraParameters[key]
    }

    @JvmStatic
    fun d(start: Int, length: Int, text: String, end: Int): String {
        // The slice runs from index end up to start + length. For example, "abcdef" with start 2,
        // length 3 and end 1 gives "bcde".
        return text.subSequence(end, start + length).toString()
    }

    @JvmStatic
    fun e(prefix: String, value: Int): String {
        return StringBuilder(prefix).append(value).toString()
    }

    @JvmStatic
    fun f(builder: StringBuilder, delta: Long, suffix: String): String {
        return builder.append(delta).append(suffix).toString()
    }

    @JvmStatic
    fun g(
        map: Hashtable<String, Node>,
        key: String,
        value: Node,
        label: String,
        fallback: Node
    ): Node {
        // The map is written before the Node is built, and the returned Node comes from label and
        // fallback, not from value.
        map[key] = value
        return Node(label, fallback)
    }

    @JvmStatic
    fun h(value: Any?) {
        // This returns normally only for null and throws for any other value.
        if (value != null) throw ClassCastException()
    }

    @JvmStatic
    fun i(a: Any?, b: Int, c: Int, d: Int) {
        throw NullPointerException()
    }

    @JvmStatic
    fun j(
        source: String,
        tracker: e5_2,
        cachedKey: String
    ) {
        // source is the text of the checked expression, used in the failure message
        val key = com.inmobi.ads.controllers.a_2.k() ?: throw NullPointerException("$source must not be null")
        tracker.b(key, cachedKey)
    }

    @JvmStatic
    fun k(
        prefix: String,
        message: String,
        suffix: String,
        sdk: x_2,
        tag: String
    ) {
        sdk.f(tag, StringBuilder(prefix).append(message).append(suffix).toString())
    }

    @JvmStatic
    fun l(
        builder: StringBuilder,
        message: String,
        adapter: GoogleMediationAdapter
    ) {
        builder.append(message)
        adapter.log(builder.toString())
    }
}
