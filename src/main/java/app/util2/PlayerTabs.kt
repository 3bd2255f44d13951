/*
 * Ordered tab keys for the player, exposed to Java as a static field.
 */
package app.util2

object PlayerTabs {
    @JvmField
    val TAB_KEYS = arrayOf("speed", "def", "server", "anthology", "tv", "cc", "bt")
}
