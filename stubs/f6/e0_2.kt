// Stand-in for the Facebook SDK's automatic-event switch (shrunk name f6.e0_2): the SDK stand-in
// logs implicit events (into memory only).
package f6

object e0_2 {
    @JvmStatic
    fun c(): Boolean = true
}
