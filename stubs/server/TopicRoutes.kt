/*
 * Stand-in for the app's own API server (see StubServer.kt): a topic's videos (face B's subject
 * screen). Topic N is the N-th of catalogue.json's "homeSections" (from 1); its videos are that
 * section's items. An unknown topic has no videos.
 */
package server

import com.google.gson.JsonObject

object TopicRoutes {

    fun register(server: AppServer) = with(server) {
        get("topics/videos") { call ->
            val topicId = call.int("topicId") ?: throw ApiError(1001, "topicId missing")
            val section = server.catalogue.list("homeSections").toList().getOrNull(topicId - 1)?.asJsonObject
            val ids = section?.getAsJsonArray("items")?.map { it.asInt }.orEmpty()
            val videos = server.catalogue.list("videos").map { it.asJsonObject }
            val list: List<JsonObject> = ids.mapNotNull { id -> videos.firstOrNull { it.get("id").asInt == id } }
            val size = (call.int("size") ?: 0).takeIf { it > 0 } ?: server.pageSize
            val from = (maxOf(call.int("page") ?: 1, 1) - 1) * size
            if (from >= list.size) emptyList() else list.subList(from, minOf(from + size, list.size))
        }
    }
}
