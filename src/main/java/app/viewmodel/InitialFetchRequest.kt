package app.viewmodel

/**
 * The start-up request for the home recommendation dialog (DialogRequest type 1). The arity and
 * completion arguments are the lambda's shape and are not used.
 */
class InitialFetchRequest(arity: Int = 1, completion: Any? = null) : suspend () -> Any? {
    override suspend fun invoke(): Any? = DialogFetchRoutine(1).invoke()
}
