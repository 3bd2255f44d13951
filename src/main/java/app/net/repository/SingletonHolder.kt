/*
 * Provides one shared Kotlin object instance of BaseSingleton.
 */
package app.net.repository

import base.BaseSingleton

object SingletonHolder : BaseSingleton()
