package app.viewmodel

/**
 * The start-up request for the ad switches (the "a_config" common config). The arity and
 * completion arguments are the lambda's shape and are not used.
 */
class AdShellRequest(arity: Int = 1, completion: Any? = null) : suspend () -> Any? {
    override suspend fun invoke(): Any? = CommonConfigFetcher().fetch()
}
