// Stand-in for a Facebook SDK internal (shrunk name v6.c_2, an instrument report): only the
// timestamp the app's SortComparator orders by. No report is ever made here.
package v6

class c_2(@JvmField val g: Long?)
