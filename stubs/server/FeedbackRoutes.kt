/*
 * Stand-in for the app's own API server (see StubServer.kt): the caller's feedback threads. A
 * thread is type 1 (the badge) while a staff message in it is unread.
 */
package server

object FeedbackRoutes {

    fun register(server: AppServer) = with(server) {
        get("feedback/list") { call ->
            val page = maxOf(call.int("page") ?: 1, 1)
            val size = 20
            server.state.feedback.values
                .filter { it.owner == call.owner.key }
                .sortedByDescending { it.time }
                .drop((page - 1) * size)
                .take(size)
                .map { thread ->
                    mapOf(
                        "id" to thread.id,
                        "type" to if (thread.messages.any { it.from == "staff" && it.unread }) 1 else 0,
                        "info" to thread.content.lineSequence().first().let { mapOf("text" to it, "name" to it) },
                    )
                }
        }
    }
}
