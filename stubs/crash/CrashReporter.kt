// Stand-in for the Facebook SDK's crash-shield reports (crash.CrashReporter): a report is built and
// kept in memory when sent; nothing leaves the device.
package crash

class CrashReporter private constructor(val error: Throwable?, val category: Category) {

    enum class Category { CrashShield }

    fun send() {
        sent += this
    }

    companion object {
        @JvmField
        val sent: MutableList<CrashReporter> = java.util.Collections.synchronizedList(mutableListOf())

        @JvmStatic
        fun record(error: Throwable?, category: Category) = CrashReporter(error, category)
    }
}
