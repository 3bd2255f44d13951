package app.viewmodel

/**
 * Process-wide mutable state shared by the routines; startTime 0L means unset.
 */
object ConfigState {
    var url: String = ""
    var startTime: Long = 0L
    var offset: Long = 0L
    var timestamp: Long = 0L
    // Written to MainViewModel.feedbackLiveData once a session key is made: the session is live.
    val store = true
}
