// Stand-in for a Facebook SDK internal (shrunk name w6.b_2, the instrument report handler whose
// ordering the app's SortComparator holds): only the switch it reads. Reports are never sent here.
package w6

object b_2 {
    /** Whether reports are enabled: never, here. */
    @JvmField
    var a: Boolean = false
}
