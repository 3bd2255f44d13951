package app.request

/**
 * Where one load stands, as the view models keep it (MainViewModel.genreRequest, ...) and the
 * launch screen shows it. [isExpired] tells a caller whether to load again: a load that never ran
 * or failed always is; one running never is; a finished one is once [time] is [ttl] ms old (a
 * negative ttl: never). The Int of each state is a code, not a time.
 *
 * Abstract rather than sealed: callers switch on some of the states only.
 */
abstract class ConfigState {
    /** When this state was entered. */
    val time: Long = System.currentTimeMillis()

    open fun isExpired(ttl: Long): Boolean = ttl >= 0 && System.currentTimeMillis() - time >= ttl

    /** Nothing loaded yet. */
    object Default : ConfigState() {
        override fun isExpired(ttl: Long): Boolean = true
    }

    class Loading(val code: Int) : ConfigState() {
        override fun isExpired(ttl: Long): Boolean = false
    }

    class Success(val code: Int) : ConfigState()

    /** Finished with nothing to show (e.g. an error the caller chose to ignore). */
    class Idle(val code: Int) : ConfigState()

    class Error(val code: Int, val message: String?) : ConfigState() {
        override fun isExpired(ttl: Long): Boolean = true
    }
}
