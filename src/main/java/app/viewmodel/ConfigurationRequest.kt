package app.viewmodel

/**
 * The start-up request for the common and family config ("common_config,family"). The arity and
 * completion arguments are the lambda's shape and are not used.
 */
class ConfigurationRequest(arity: Int = 1, completion: Any? = null) : suspend () -> Any? {
    override suspend fun invoke(): Any? = commonConfigFetch()
}
