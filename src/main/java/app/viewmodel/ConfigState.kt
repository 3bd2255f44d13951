package app.viewmodel

/**
 * Process-wide mutable state shared by the routines; startTime 0L means unset.
 */
object ConfigState {
    var url: String = ""
    var startTime: Long = 0L
    var offset: Long = 0L
    var timestamp: Long = 0L
    val store = ConfigStore(0)
}
