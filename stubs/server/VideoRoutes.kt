/*
 * Stand-in for the app's own API server (see StubServer.kt): the video catalogue calls of face A's
 * screens (home sections and banners, the Movie and TV lists, search, a video's details, related
 * videos, cast and trailers, an actor's videos, random trailers; face B's live types and channels), answered from catalogue.json's
 * "videos", "actors", "homeSections" and "banners". Added for the search, detail and player
 * screens: search/hots (the keywords searched most on this server, topped up with the best-scored
 * titles; ConfigInfo {keywords}), video/cc (an episode's subtitles, VideoSource {qName, url, ...},
 * the url a zip served by MediaRoutes' media/subtitle.zip) and live/channels (the player's channel
 * choices, DeviceInfo {id, name, status, title, subtitle}, 20 a page).
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

object VideoRoutes {

    /** The page size a request gets when it asks for size 0 or none. */
    const val DEFAULT_PAGE_SIZE = 20

    fun register(server: AppServer) = with(server) {
        // Face A's home: one section per row; each section's items are looked up by id.
        get("home/sections") { call ->
            val sections = server.catalogue.list("homeSections").map { section ->
                val s = section.asJsonObject
                JsonObject().apply {
                    add("banner", s.get("banner") ?: JsonObject())
                    add("items", JsonArray().also { a -> videosByIds(server, s.getAsJsonArray("items")).forEach(a::add) })
                }
            }
            page(sections, call.int("page") ?: 1, call.int("size") ?: 0, server.pageSize)
        }

        // categoryId picks the banners of videos in that genre; none (or an unknown one) gives the
        // home banners.
        get("home/banners") { call ->
            val home = videosByIds(server, server.catalogue.list("banners"))
            val genre = call.int("categoryId")?.let { genreTitle(server, it) }
            if (genre == null) home else videos(server).filter { genre in genresOf(it) }.ifEmpty { home }
        }

        // type "Movie" or "TV" (case-insensitive); none lists both.
        get("videos") { call ->
            val type = call.param("type")
            val list = videos(server).filter { type == null || it.str("type").equals(type, ignoreCase = true) }
            page(list, call.int("page") ?: 1, call.int("size") ?: 0, server.pageSize)
        }

        get("videos/search") { call ->
            // genreId 0 (face B's "Recommend" tab) means every genre, as in home/hot-text.
            val genre = call.int("genreId")?.takeIf { it != 0 }?.let { genreTitle(server, it) ?: "" }
            val keyword = call.param("keyword")?.trim()?.lowercase()
            if (keyword != null) server.state.searches.merge(keyword, 1, Int::plus)
            val region = call.param("region")
            val year = call.param("year")
            var list = videos(server).filter { v ->
                (genre == null || genre in genresOf(v)) &&
                    (keyword == null || keyword in v.str("title").lowercase() || keyword in v.str("casts").lowercase()) &&
                    (region == null || v.str("country").equals(region, ignoreCase = true)) &&
                    (year == null || v.str("videoYear") == year)
            }
            list = when (call.param("sort")) {
                "score", "rating" -> list.sortedByDescending { it.get("score")?.asDouble ?: 0.0 }
                "year", "new", "latest" -> list.sortedByDescending { it.str("videoYear") }
                else -> list
            }
            // Each result is a movie card row (the list adapters' viewType 3; ads and guides differ).
            list.forEach { if (!it.has("viewType")) it.addProperty("viewType", 3) }
            page(list, call.int("page") ?: 1, call.int("size") ?: 0, server.pageSize)
        }

        // At most 10 words: the most searched first, then titles by score.
        get("search/hots") { _ ->
            val searched = server.state.searches.entries.sortedByDescending { it.value }.map { it.key }
            val titles = videos(server).sortedByDescending { it.get("score")?.asDouble ?: 0.0 }.map { it.str("title") }
            val words = (searched + titles).filter { it.isNotBlank() }.distinctBy { it.lowercase() }.take(10)
            mapOf("keywords" to words)
        }

        get("video/detail") { call -> video(server, call.int("id") ?: throw ApiError(1001, "id missing")) }

        // Videos sharing a genre with the given one, best score first, at most 12; movie card rows (viewType 3).
        get("video/like") { call ->
            val v = video(server, call.int("id") ?: throw ApiError(1001, "id missing"))
            val genres = genresOf(v)
            videos(server).filter { it.get("id").asInt != v.get("id").asInt && genresOf(it).any(genres::contains) }
                .sortedByDescending { it.get("score")?.asDouble ?: 0.0 }
                .take(12)
                .onEach { if (!it.has("viewType")) it.addProperty("viewType", 3) }
        }

        get("video/actors") { call ->
            val v = video(server, call.int("id") ?: throw ApiError(1001, "id missing"))
            val ids = v.getAsJsonArray("actorIds")?.map { it.asString }.orEmpty()
            ids.mapNotNull { id -> server.catalogue.list("actors").firstOrNull { it.asJsonObject.str("id") == id } }
        }

        // The seasons of a series: {id, number, name, subEpisodes: [{id, episodeId, number, episode, epName, name}]},
        // from the video's "seasons" entry, else made from its seasonsTv and episodesTv counts (a
        // movie has none). Ids: season videoId*100+s, episode (videoId*100+s)*100+e.
        get("video/seasons") { call ->
            val v = video(server, call.int("videoId") ?: throw ApiError(1001, "videoId missing"))
            v.getAsJsonArray("seasons") ?: JsonArray().also { seasons ->
                val id = v.get("id").asInt
                for (s in 1..(v.get("seasonsTv")?.asInt ?: 0)) {
                    val seasonId = id * 100 + s
                    seasons.add(JsonObject().apply {
                        addProperty("id", seasonId.toString())
                        addProperty("number", s)
                        addProperty("name", "Season $s")
                        addProperty("title", "Season $s")
                        add("subEpisodes", JsonArray().also { eps ->
                            for (e in 1..(v.get("episodesTv")?.asInt ?: 0)) {
                                eps.add(JsonObject().apply {
                                    addProperty("id", (seasonId * 100 + e).toString())
                                    addProperty("episodeId", (seasonId * 100 + e).toString())
                                    addProperty("number", e)
                                    addProperty("episode", e)
                                    addProperty("epName", "${v.str("title")} S${s}E$e")
                                    addProperty("name", "$e")
                                    addProperty("title", "Episode $e")
                                })
                            }
                        })
                    })
                }
            }
        }

        get("video/trailers") { call ->
            video(server, call.int("videoId") ?: throw ApiError(1001, "videoId missing")).getAsJsonArray("trailers") ?: JsonArray()
        }

        // cast is an actor's name (as the video lists it) or id.
        get("actor/videos") { call ->
            val cast = call.require("cast")
            val actor = server.catalogue.list("actors").map { it.asJsonObject }
                .firstOrNull { it.str("id") == cast || it.str("name").equals(cast, ignoreCase = true) }
            val list = videos(server).filter { v ->
                (actor != null && v.getAsJsonArray("actorIds")?.any { it.asString == actor.str("id") } == true) ||
                    v.str("casts").split(',').any { it.trim().equals(cast, ignoreCase = true) }
            }
            page(list, call.int("page") ?: 1, call.int("size") ?: 0, server.pageSize)
        }

        // Live: channelId 0 lists the live types (the catalogue genres that have videos, {id, name});
        // another id lists that type's channels, one per video of the genre (id: the video it
        // plays, name its title). sort 1 orders by name.
        get("live/list") { call ->
            val channelId = call.int("channelId") ?: 0
            val list = if (channelId <= 0) {
                server.catalogue.list("genres").map { it.asJsonObject }
                    .filter { g -> videos(server).any { g.str("title") in genresOf(it) } }
                    .map { g -> JsonObject().apply { add("id", g.get("id")); addProperty("name", g.str("title")) } }
            } else {
                val genre = genreTitle(server, channelId) ?: throw ApiError(1001, "unknown live type")
                videos(server).filter { genre in genresOf(it) }
                    .map { v -> JsonObject().apply { add("id", v.get("id")); addProperty("name", v.str("title")); addProperty("status", "LIVE") } }
            }.let { if (call.int("sort") == 1) it.sortedBy { c -> c.str("name") } else it }
            page(list, call.int("page") ?: 1, call.int("size") ?: 0, server.pageSize)
        }

        // The channel choices beside the playing video: type is the live type (a genre id, 0 for
        // all), videoId the video playing (listed first); pages of 20.
        get("live/channels") { call ->
            val type = call.int("type") ?: 0
            val playing = call.int("videoId") ?: 0
            val genre = if (type > 0) genreTitle(server, type) else null
            val list = videos(server)
                .filter { v -> genre == null || genre in genresOf(v) }
                .sortedBy { if (it.get("id").asInt == playing) 0 else 1 }
                .map { v ->
                    JsonObject().apply {
                        add("id", v.get("id"))
                        addProperty("name", v.str("title"))
                        addProperty("status", "LIVE")
                        addProperty("title", v.str("title"))
                        addProperty("subtitle", v.str("genres"))
                    }
                }
            page(list, call.int("page") ?: 1, 20, server.pageSize)
        }

        // A series' episode (season and episode from 1) has English and Spanish subtitles; a
        // movie, or an episode past the series' seasonsTv/episodesTv, has none. A subtitle is
        // named by its language code, as the app's language setting is (the player stores the
        // chosen one there, and the list shows codes other than pt-Br and zh-CN as they come).
        get("video/cc") { call ->
            val v = video(server, call.int("videoId") ?: throw ApiError(1001, "videoId missing"))
            val season = call.int("season") ?: 1
            val episode = call.int("episode") ?: 1
            val seasons = v.get("seasonsTv")?.asInt ?: 0
            val episodes = v.get("episodesTv")?.asInt ?: 0
            if (season !in 1..seasons || episode !in 1..episodes) return@get emptyList<Any>()
            listOf("en", "es").map { lang ->
                mapOf(
                    "qName" to lang,
                    "url" to call.selfUrl() + AppServer.API +
                        "media/subtitle.zip?videoId=${v.get("id").asInt}&season=$season&episode=$episode&lang=$lang",
                    "header" to null,
                    "linkUrl" to null,
                    "videoSize" to 0,
                    "selected" to false,
                    "locked" to false,
                )
            }
        }

        // excludeIds: comma-separated trailer ids already shown; size: how many to return (default 3).
        get("trailers/random") { call ->
            val excluded = call.param("excludeIds")?.split(',')?.map { it.trim() }?.toSet().orEmpty()
            val size = call.int("size")?.takeIf { it > 0 } ?: 3
            videos(server).flatMap { v -> v.getAsJsonArray("trailers")?.toList().orEmpty() }
                .filter { it.asJsonObject.str("id") !in excluded }
                .shuffled()
                .take(size)
        }
    }

    /** The catalogue's videos; each also carries its score as "rating" (face A's home header and banners) and its title as "name" (face B's cards). */
    private fun videos(server: AppServer): List<JsonObject> = server.catalogue.list("videos").map { v ->
        v.asJsonObject.deepCopy().apply {
            if (!has("rating")) add("rating", get("score"))
            if (!has("name")) addProperty("name", get("title").asString)
        }
    }

    private fun video(server: AppServer, id: Int): JsonObject =
        videos(server).firstOrNull { it.get("id").asInt == id } ?: throw ApiError(404, "video $id not found")

    private fun videosByIds(server: AppServer, ids: JsonArray?): List<JsonObject> {
        val all = videos(server)
        return ids?.mapNotNull { id -> all.firstOrNull { it.get("id").asInt == id.asInt } }.orEmpty()
    }

    private fun genreTitle(server: AppServer, id: Int): String? =
        server.catalogue.list("genres").map { it.asJsonObject }.firstOrNull { it.get("id")?.asInt == id }?.str("title")

    private fun genresOf(v: JsonObject): List<String> = v.str("genres").split(',').map { it.trim() }.filter { it.isNotEmpty() }

    private fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    /** Page [page] (from 1) of [list]; size 0 means the server's [pageSize]. A page past the end is empty. */
    private fun <T : JsonElement> page(list: List<T>, page: Int, size: Int, pageSize: Int): List<T> {
        val n = if (size > 0) size else pageSize
        val from = (maxOf(page, 1) - 1) * n
        return if (from >= list.size) emptyList() else list.subList(from, minOf(from + n, list.size))
    }
}
