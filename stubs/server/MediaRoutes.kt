/*
 * Stand-in for the outside video hosts (see StubServer.kt): playlists and media the downloader and
 * the players fetch. Everything is computed from the request: GET api/v1/media/master.m3u8?id=N
 * names one stream, media/playlist.m3u8?id=N&segments=K (K from 1 to 20, 3 by default) lists K
 * segments of 2 s, media/segment.ts?id=N&n=I is one segment: a small MPEG-TS (PAT, PMT naming one
 * MPEG-1 audio stream, and one PES of 55 silent MPEG-1 Layer III frames, 32 kHz mono 32 kbit/s,
 * 1.98 s; a PCR packet of its own PID at its start and end) whose timestamps and continuity counters go on from segment I-1's, so the
 * segments played one after another make one stream; playlist.m3u8's lost=I marks segment I as lost on
 * the host (its address carries lost=1 and segment.ts answers it with HTTP 503; the master playlist of
 * a stream in ServerState.lostStreams names its playlist with lost=0), media/tiny.wav is a playable 1 s silent sound.
 * Added for the player's subtitles (VideoRoutes' video/cc): media/subtitle.zip?videoId&season&
 * episode&lang is a zip of one .srt naming the video, episode and language, a cue every 2 s.
 * Added for face B's start-up recommendation (HomeRoutes' home/dialog): media/poster.png?id=N is a
 * 200x300 poster of catalogue video N, its title written on a colour that follows the id.
 */
package server

object MediaRoutes {

    private const val TS_PACKET = 188

    fun register(server: AppServer) = with(server) {
        get("media/master.m3u8") { call ->
            val id = call.int("id") ?: throw ApiError(1001, "id missing")
            RawAnswer(
                "application/vnd.apple.mpegurl",
                "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=150000,RESOLUTION=320x180\nplaylist.m3u8?id=$id${if (id in server.state.lostStreams) "&lost=0" else ""}\n".toByteArray(),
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
            RawAnswer("video/mp2t", silentSegment(n))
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

        get("media/poster.png") { call ->
            val id = call.int("id") ?: throw ApiError(1001, "id missing")
            val video = server.catalogue.list("videos").map { it.asJsonObject }
                .firstOrNull { it.get("id")?.asInt == id } ?: throw ApiError(404, "no video $id")
            RawAnswer("image/png", poster(id, video.get("title")?.asString.orEmpty()))
        }
    }

    private fun poster(id: Int, title: String): ByteArray {
        System.setProperty("java.awt.headless", "true")
        val image = java.awt.image.BufferedImage(200, 300, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        try {
            g.color = java.awt.Color.getHSBColor((id * 37 % 360) / 360f, .5f, .6f)
            g.fillRect(0, 0, image.width, image.height)
            g.color = java.awt.Color.WHITE
            // A machine without fonts still gets a poster, only without the title.
            runCatching {
                g.font = java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 18)
                g.drawString(title, 12, 280)
            }
        } finally {
            g.dispose()
        }
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    private const val PMT_PID = 0x1000
    private const val AUDIO_PID = 0x100
    private const val PCR_PID = 0x101
    private const val FRAMES = 55
    private const val FRAME_SIZE = 144
    private const val FRAME_TICKS = 1152 * 90000L / 32000

    /** Segment [n] of a stream: PAT, PMT, a PCR, the PES of [FRAMES] silent MP3 frames and a PCR at its end. */
    private fun silentSegment(n: Int): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        out.write(tsPacket(0, true, n, section(0x00, byteArrayOf(0x00, 0x01, 0xC1.toByte(), 0, 0,
            0x00, 0x01, (0xE0 or (PMT_PID shr 8)).toByte(), PMT_PID.toByte()))))
        out.write(tsPacket(PMT_PID, true, n, section(0x02, byteArrayOf(0x00, 0x01, 0xC1.toByte(), 0, 0,
            (0xE0 or (PCR_PID shr 8)).toByte(), PCR_PID.toByte(), 0xF0.toByte(), 0x00,
            0x03, (0xE0 or (AUDIO_PID shr 8)).toByte(), AUDIO_PID.toByte(), 0xF0.toByte(), 0x00))))
        // An MPEG-1 Layer III frame header (32 kbit/s, 32 kHz, mono) and zero side info: silence.
        val frames = ByteArray(FRAMES * FRAME_SIZE)
        for (f in 0 until FRAMES) {
            byteArrayOf(0xFF.toByte(), 0xFB.toByte(), 0x18, 0xC0.toByte()).copyInto(frames, f * FRAME_SIZE)
        }
        val pts = n * FRAMES * FRAME_TICKS
        out.write(pcrPacket(pts))
        val pes = java.io.ByteArrayOutputStream()
        val length = 8 + frames.size
        pes.write(byteArrayOf(0, 0, 1, 0xC0.toByte(), (length shr 8).toByte(), length.toByte(), 0x80.toByte(), 0x80.toByte(), 5,
            (0x21L or ((pts shr 29) and 0x0E)).toByte(), (pts shr 22).toByte(), (0x01L or ((pts shr 14) and 0xFE)).toByte(),
            (pts shr 7).toByte(), (0x01L or ((pts shl 1) and 0xFE)).toByte()))
        pes.write(frames)
        val payload = pes.toByteArray()
        val packets = (payload.size + TS_PACKET - 5) / (TS_PACKET - 4)
        for (i in 0 until packets) {
            val part = payload.copyOfRange(i * (TS_PACKET - 4), minOf(payload.size, (i + 1) * (TS_PACKET - 4)))
            out.write(tsPacket(AUDIO_PID, i == 0, n * packets + i, part))
        }
        out.write(pcrPacket(pts + FRAMES * FRAME_TICKS))
        return out.toByteArray()
    }

    /** A packet of the clock's own PID with no payload, only a PCR of [ticks] (90 kHz). */
    private fun pcrPacket(ticks: Long): ByteArray {
        val packet = ByteArray(TS_PACKET) { 0xFF.toByte() }
        byteArrayOf(0x47, (PCR_PID shr 8).toByte(), PCR_PID.toByte(), 0x20, 183.toByte(), 0x10,
            (ticks shr 25).toByte(), (ticks shr 17).toByte(), (ticks shr 9).toByte(), (ticks shr 1).toByte(),
            (((ticks and 1) shl 7) or 0x7E).toByte(), 0).copyInto(packet)
        return packet
    }

    /** A PSI section (pointer field first) of table [tableId] with [body] after the length, and its CRC. */
    private fun section(tableId: Int, body: ByteArray): ByteArray {
        val length = body.size + 4
        val bytes = byteArrayOf(tableId.toByte(), (0xB0 or (length shr 8)).toByte(), length.toByte()) + body
        val crc = mpegCrc32(bytes)
        return byteArrayOf(0) + bytes + byteArrayOf((crc shr 24).toByte(), (crc shr 16).toByte(), (crc shr 8).toByte(), crc.toByte())
    }

    /**
     * One 188-byte packet of [pid] carrying [payload] (at most 184 bytes) with continuity counter
     * [counter]; a short payload is padded: PSI with 0xFF after the section, PES with
     * adaptation-field stuffing.
     */
    private fun tsPacket(pid: Int, start: Boolean, counter: Int, payload: ByteArray): ByteArray {
        val packet = ByteArray(TS_PACKET) { 0xFF.toByte() }
        packet[0] = 0x47
        packet[1] = ((if (start) 0x40 else 0) or (pid shr 8)).toByte()
        packet[2] = pid.toByte()
        val stuffing = TS_PACKET - 4 - payload.size
        if (pid == AUDIO_PID && stuffing > 0) {
            packet[3] = (0x30 or (counter and 0x0F)).toByte()
            packet[4] = (stuffing - 1).toByte()
            if (stuffing > 1) packet[5] = 0
            payload.copyInto(packet, 4 + stuffing)
        } else {
            packet[3] = (0x10 or (counter and 0x0F)).toByte()
            payload.copyInto(packet, 4)
        }
        return packet
    }

    /** The MPEG-2 CRC32 (polynomial 0x04C11DB7, no reflection, start 0xFFFFFFFF, no final xor). */
    private fun mpegCrc32(bytes: ByteArray): Int {
        var crc = -1
        for (b in bytes) {
            crc = crc xor ((b.toInt() and 0xFF) shl 24)
            repeat(8) { crc = if (crc < 0) (crc shl 1) xor 0x04C11DB7 else crc shl 1 }
        }
        return crc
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
