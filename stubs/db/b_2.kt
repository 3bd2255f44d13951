// Stand-in for a Firebase Crashlytics internal (shrunk name db.b_2, the report files' store): only
// the constants the app's SortComparator reads to order event files by name.
package db

import java.nio.charset.Charset

object b_2 {
    /** The files' text encoding. */
    @JvmField
    val e: Charset = Charsets.UTF_8

    /** The length of an event file name's ordered part: "event" and a ten-digit counter. */
    @JvmField
    val f: Int = "event".length + 10
}
