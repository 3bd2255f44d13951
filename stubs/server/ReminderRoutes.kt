/*
 * Stand-in for the app's own API server (see StubServer.kt): the caller's followed videos. A
 * reminder is unread from when it is made until the caller clears it.
 */
package server

object ReminderRoutes {

    fun register(server: AppServer) = with(server) {
        get("reminder/new-count") { call ->
            server.state.reminders[call.owner.key].orEmpty().count { it.unread }
        }
    }
}
