/*
 * Stand-in for the app's own API server (see StubServer.kt): face B's home calls (its tabs, a tab's
 * hot texts and previews, the start-up recommendation), answered from catalogue.json's "genres"
 * and "videos".
 */
package server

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

        // The preview row: the best-scored videos that have trailers, at most 10.
        get("home/preview") { _ ->
            byScore(server, 0).filter { (it.getAsJsonArray("trailers")?.size() ?: 0) > 0 }.take(10)
        }

        // The catalogue holds no start-up recommendation, so the call answers "none".
        get("home/dialog") { _ -> throw ApiError(404, "no recommendation") }
    }

    private fun tab(genreId: Int, title: String, movieType: String?) = JsonObject().apply {
        addProperty("genreId", genreId)
        addProperty("title", title)
        if (movieType != null) addProperty("movieType", movieType)
    }

    private fun byScore(server: AppServer, genreId: Int): List<JsonObject> {
        val genre = server.catalogue.list("genres").map { it.asJsonObject }
            .firstOrNull { it.get("id")?.asInt == genreId }?.str("title")
        return server.catalogue.list("videos").map { it.asJsonObject }
            .filter { v -> genre == null || v.str("genres").split(',').any { it.trim() == genre } }
            .sortedByDescending { it.get("score")?.asDouble ?: 0.0 }
    }

    private fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
}
