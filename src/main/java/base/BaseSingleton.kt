package base

/**
 * Base of the app's one-instance Kotlin objects (app.net.repository.SingletonHolder). No caller
 * reads a member of it, so it holds none.
 */
abstract class BaseSingleton
