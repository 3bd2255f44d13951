/*
 * Stand-in for the app's own API server (see StubServer.kt): face B's home calls (its tabs, a tab's
 * hot texts and previews, the start-up recommendation, its topics), answered from catalogue.json's "genres"
 * and "videos".
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object HomeRoutes {

    fun register(server: AppServer) = with(server) {
        // Tab set 1: "Recommend" (every video), "Movies", "TV Shows", then one tab per genre.
        get("home/tabs") { _ ->
            val fixed = listOf(
                tab(0, "Recommend", null),
                tab(0, "Movies", "Movie"),
                tab(0, "TV Shows", "TV"),
            )
            fixed + server.catalogue.list("genres").map { it.asJsonObject }.map { g ->
                tab(g.get("id").asInt, g.str("title"), null)
            }
        }

        // A tab's hot texts: its genre's (or, for 0, every) best-scored videos, at most 5.
        get("home/hot-text") { call -> byScore(server, call.int("categoryId") ?: 0).take(5) }

        // The preview row: the best-scored videos that have trailers, at most 10, each with
        // followStatus 1 when the caller follows it (ReminderRoutes' reminders).
        get("home/preview") { call ->
            val followed = server.state.reminders[call.owner.key].orEmpty().map { it.videoId }
            byScore(server, 0).filter { (it.getAsJsonArray("trailers")?.size() ?: 0) > 0 }.take(10)
                .map { v -> v.deepCopy().apply { addProperty("followStatus", if (v.get("id").asInt in followed) 1 else 0) } }
        }

        // A tab's topics: catalogue.json's titled "homeSections", topic N being the N-th (as in
        // TopicRoutes' topics/videos), each with its first three videos of the tab's genre (0 or an
        // unknown one: any) as subItems; a topic with none of them is left out.
        get("home/topics") { call ->
            val genre = genreTitle(server, call.int("categoryId") ?: 0)
            val videos = server.catalogue.list("videos").map { it.asJsonObject }
            server.catalogue.list("homeSections").mapIndexedNotNull { i, section ->
                val s = section.asJsonObject
                val ids = s.getAsJsonArray("items")?.map { it.asInt }.orEmpty()
                val firsts = ids.mapNotNull { id -> videos.firstOrNull { it.get("id").asInt == id } }
                    .filter { v -> genre == null || genre in genresOf(v) }
                    .take(3)
                if (s.str("title").isBlank() || firsts.isEmpty()) null else JsonObject().apply {
                    addProperty("id", i + 1)
                    addProperty("title", s.str("title"))
                    add("subItems", JsonArray().also { a -> firsts.forEach(a::add) })
                }
            }
        }

        // The start-up recommendation of type 1 (the only type the app asks for): the catalogue's
        // best-scored video, to be played (openType 1, its id as openValue), with its poster
        // (MediaRoutes' media/poster.png) on this server. The recommendation's id is the video's, so
        // a "don't show again" for it holds until another video scores best.
        get("home/dialog") { call ->
            val type = call.int("type") ?: 1
            if (type != 1) throw ApiError(404, "no recommendation of type $type")
            val best = byScore(server, 0).firstOrNull() ?: throw ApiError(404, "no recommendation")
            val id = best.get("id").asInt
            JsonObject().apply {
                addProperty("id", id)
                addProperty("imgUrl", "${call.selfUrl()}api/v1/media/poster.png?id=$id")
                addProperty("openType", 1)
                addProperty("openValue", id.toString())
            }
        }
    }

    private fun tab(genreId: Int, title: String, movieType: String?) = JsonObject().apply {
        addProperty("genreId", genreId)
        addProperty("title", title)
        if (movieType != null) addProperty("movieType", movieType)
    }

    private fun genreTitle(server: AppServer, genreId: Int): String? = server.catalogue.list("genres")
        .map { it.asJsonObject }.firstOrNull { it.get("id")?.asInt == genreId }?.str("title")

    private fun genresOf(video: JsonObject): List<String> = video.str("genres").split(',').map { it.trim() }

    private fun byScore(server: AppServer, genreId: Int): List<JsonObject> {
        val genre = genreTitle(server, genreId)
        return server.catalogue.list("videos").map { it.asJsonObject }
            .filter { v -> genre == null || genre in genresOf(v) }
            .sortedByDescending { it.get("score")?.asDouble ?: 0.0 }
    }

    private fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
}
