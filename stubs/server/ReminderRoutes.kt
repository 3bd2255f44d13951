/*
 * Stand-in for the app's own API server (see StubServer.kt): the caller's followed videos. A
 * reminder is unread from when it is made until the caller clears it. The reminder list
 * (listType 1: "updated", 2: "waiting") shows each reminder of a catalogue video as a DetailItem
 * {videoId, title, cover, intro, score, tags, type, startTime, endTime, badge, state}: state 1 when
 * what the reminder waits for is there ("COME": the video's year has come, "TV": the series has
 * episodes, "HD" and others: always), else 0; badge 1 while unread. Newest reminder first.
 */
package server

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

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

        get("reminder/list") { call ->
            val listType = call.int("listType") ?: 1
            val videos = server.catalogue.list("videos").map { it.asJsonObject }
            val rows = server.state.reminders[call.owner.key].orEmpty()
                .sortedByDescending { it.createdAt }
                .mapNotNull { r -> videos.firstOrNull { it.get("id").asInt == r.videoId }?.let { detailItem(r, it) } }
                .filter { if (listType == 2) it["state"] == 0 else it["state"] == 1 }
            val size = (call.int("size") ?: 0).takeIf { it > 0 } ?: server.pageSize
            val from = (maxOf(call.int("page") ?: 1, 1) - 1) * size
            if (from >= rows.size) emptyList() else rows.subList(from, minOf(from + size, rows.size))
        }

        get("reminder/new-count") { call ->
            server.state.reminders[call.owner.key].orEmpty().count { it.unread }
        }
    }

    /** One row of the reminder list, with the field names of model.DetailItem. */
    private fun detailItem(r: Reminder, v: JsonObject): Map<String, Any?> {
        val year = v.str("videoYear").toIntOrNull()
        val ready = when (r.type) {
            "COME" -> year == null || year <= Calendar.getInstance().get(Calendar.YEAR)
            "TV" -> (v.get("episodesTv")?.asInt ?: 0) > 0
            else -> true
        }
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return linkedMapOf(
            "videoId" to r.videoId,
            "title" to v.str("title"),
            "cover" to v.str("imgPath"),
            "intro" to v.str("description"),
            "score" to (v.get("score")?.asFloat ?: 0f),
            "tags" to v.str("genres"),
            "type" to (r.type ?: v.str("type")),
            // Air times: the first day of the video's year; a series runs to the end of it.
            "startTime" to (year?.let { "$it-01-01" } ?: day.format(Date(r.createdAt))),
            "endTime" to if (v.str("type") == "TV") year?.let { "$it-12-31" } else null,
            "badge" to if (r.unread) 1 else 0,
            "state" to if (ready) 1 else 0,
        )
    }

    private fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
}
