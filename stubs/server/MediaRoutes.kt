/*
 * Stand-in for the outside video hosts (see StubServer.kt): playlists and media the downloader and
 * the players fetch. Everything is computed from the request: GET api/v1/media/master.m3u8?id=N
 * names one stream, media/playlist.m3u8?id=N&segments=K (K from 1 to 20, 3 by default) lists K
 * segments of 2 s, media/segment.ts?id=N&n=I is one segment (MPEG-TS null packets, 188 bytes each,
 * a number of them that depends on id and n), playlist.m3u8's lost=I marks segment I as lost on
 * the host (its address carries lost=1 and segment.ts answers it with HTTP 503), media/tiny.wav is a playable 1 s silent sound.
 * Added for the player's subtitles (VideoRoutes' video/cc): media/subtitle.zip?videoId&season&
 * episode&lang is a zip of one .srt naming the video, episode and language, a cue every 2 s.
 */
package server

object MediaRoutes {

    private const val TS_PACKET = 188

    fun register(server: AppServer) = with(server) {
        get("media/master.m3u8") { call ->
            val id = call.int("id") ?: throw ApiError(1001, "id missing")
            RawAnswer(
                "application/vnd.apple.mpegurl",
                "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=150000,RESOLUTION=320x180\nplaylist.m3u8?id=$id\n".toByteArray(),
            )
        }

        get("media/playlist.m3u8") { call ->
            val id = call.int("id") ?: throw ApiError(1001, "id missing")
            val count = (call.int("segments") ?: 3).coerceIn(1, 20)
            val text = StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n")
            val lost = call.int("lost")
            for (n in 0 until count) {
                text.append("#EXTINF:2.0,\nsegment.ts?id=$id&n=$n").append(if (n == lost) "&lost=1\n" else "\n")
            }
            text.append("#EXT-X-ENDLIST\n")
            RawAnswer("application/vnd.apple.mpegurl", text.toString().toByteArray())
        }

        get("media/segment.ts") { call ->
            val id = call.int("id") ?: throw ApiError(1001, "id missing")
            val n = call.int("n") ?: throw ApiError(1001, "n missing")
            if (call.int("lost") == 1) return@get RawAnswer("text/plain", "segment $n of $id is lost".toByteArray(), status = 503)
            RawAnswer("video/mp2t", nullPackets(4 + (id + n) % 4))
        }

        get("media/subtitle.zip") { call ->
            val videoId = call.int("videoId") ?: throw ApiError(1001, "videoId missing")
            val season = call.int("season") ?: 1
            val episode = call.int("episode") ?: 1
            val lang = call.param("lang")?.takeIf { it.matches(Regex("[A-Za-z_-]{1,10}")) } ?: "en"
            val title = server.catalogue.list("videos").map { it.asJsonObject }
                .firstOrNull { it.get("id").asInt == videoId }?.get("title")?.asString
                ?: throw ApiError(404, "video $videoId not found")
            val srt = StringBuilder()
            for (i in 0 until 5) {
                srt.append(i + 1).append('\n')
                    .append(String.format(java.util.Locale.US, "00:00:%02d,000 --> 00:00:%02d,000\n", i * 2, i * 2 + 2))
                    .append("[$lang] $title S${season}E$episode (${i + 1}/5)\n\n")
            }
            val out = java.io.ByteArrayOutputStream()
            java.util.zip.ZipOutputStream(out).use { zip ->
                zip.putNextEntry(java.util.zip.ZipEntry("$lang.srt"))
                zip.write(srt.toString().toByteArray())
                zip.closeEntry()
            }
            RawAnswer("application/zip", out.toByteArray())
        }

        get("media/tiny.wav") { _ -> RawAnswer("audio/wav", silentWav(8000)) }
    }

    /** [count] MPEG-TS null packets (sync byte 0x47, PID 0x1FFF). */
    private fun nullPackets(count: Int): ByteArray {
        val bytes = ByteArray(count * TS_PACKET) { 0xFF.toByte() }
        for (i in 0 until count) {
            val at = i * TS_PACKET
            bytes[at] = 0x47
            bytes[at + 1] = 0x1F
            bytes[at + 2] = 0xFF.toByte()
            bytes[at + 3] = 0x10
        }
        return bytes
    }

    /** One second of 8-bit mono silence at [rate] Hz, as a WAV file. */
    private fun silentWav(rate: Int): ByteArray {
        val data = rate
        val out = java.io.ByteArrayOutputStream()
        fun int(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte()))
        fun short(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte()))
        out.write("RIFF".toByteArray()); int(36 + data); out.write("WAVE".toByteArray())
        out.write("fmt ".toByteArray()); int(16); short(1); short(1); int(rate); int(rate); short(1); short(8)
        out.write("data".toByteArray()); int(data)
        out.write(ByteArray(data) { 0x80.toByte() })
        return out.toByteArray()
    }
}
