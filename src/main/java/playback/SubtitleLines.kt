package playback

import app.tasks.Analytics
import java.io.File

/** Reads the lines of a local SRT or WebVTT subtitle file for the subtitle dialog's line list. */
object SubtitleLines {
    private val timing = Regex("""(?:(\d+):)?(\d{1,2}):(\d{2})[.,](\d{3})\s*-->""")

    /** The lines of the file at [path] in time order; null for an address or an unreadable file. */
    fun read(path: String): List<Analytics>? {
        if (path.contains("://")) return null
        val file = File(path)
        if (!file.isFile) return null
        val lines = runCatching { file.readLines() }.getOrNull() ?: return null
        val cues = ArrayList<Analytics>()
        var i = 0
        while (i < lines.size) {
            val m = timing.find(lines[i])
            if (m == null) {
                i++
                continue
            }
            val (h, min, s, ms) = m.destructured
            val time = ((h.toLongOrNull() ?: 0) * 3600 + min.toLong() * 60 + s.toLong()) * 1000 + ms.toLong()
            val text = StringBuilder()
            i++
            while (i < lines.size && lines[i].isNotBlank()) {
                if (text.isNotEmpty()) text.append(' ')
                text.append(lines[i].replace(Regex("<[^>]*>"), "").trim())
                i++
            }
            cues.add(Analytics(time, text.toString()))
        }
        cues.sort()
        return cues
    }
}
