/*
 * Stand-in for the app's own API server (see StubServer.kt): the caller's followed videos. A
 * reminder is unread from when it is made until the caller clears it.
 */
package server

object ReminderRoutes {

    fun register(server: AppServer) = with(server) {
        // Following twice keeps one reminder; the answer is 1, now followed.
        post("reminder/follow") { call ->
            val videoId = call.int("videoId") ?: throw ApiError(1001, "videoId missing")
            val list = server.state.reminders.getOrPut(call.owner.key) { ArrayList() }
            if (list.none { it.videoId == videoId }) {
                list.add(Reminder(videoId, call.param("type"), System.currentTimeMillis()))
            }
            1
        }

        post("reminder/unfollow") { call ->
            val videoId = call.int("videoId") ?: throw ApiError(1001, "videoId missing")
            server.state.reminders[call.owner.key]?.removeAll { it.videoId == videoId }
            0
        }

        // Marks the reminders of one video read, or all of them without a videoId.
        post("reminder/clear") { call ->
            val videoId = call.int("videoId")
            val unread = server.state.reminders[call.owner.key].orEmpty()
                .filter { it.unread && (videoId == null || it.videoId == videoId) }
            unread.forEach { it.unread = false }
            unread.size
        }

        get("reminder/new-count") { call ->
            server.state.reminders[call.owner.key].orEmpty().count { it.unread }
        }
    }
}
