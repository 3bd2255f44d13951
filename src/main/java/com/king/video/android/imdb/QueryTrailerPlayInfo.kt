package com.king.video.android.imdb

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.king.video.android.imdb.pojo.TrailerInfo
import com.king.video.entity.DataMap
import java.net.URLEncoder

/**
 * The play entries of one IMDb trailer ([videoId], e.g. "vi1234567"): IMDb's playback data call
 * takes the id inside a Base64 key and answers a JSON array whose first element lists the
 * trailer's encodings (definition, mime type, videoUrl). The data is a TrailerInfo with one Play
 * per encoding, in the order given (the adaptive stream first).
 */
class QueryTrailerPlayInfo(private val videoId: String) : IMDBBaseOperation() {

    override fun generateContext() {
        val key = "{\"type\":\"VIDEO_PLAYER\",\"subType\":\"FORCE_LEGACY\",\"id\":" + JSON.toJSONString(videoId) + "}"
        val encoded = java.util.Base64.getEncoder().encodeToString(key.toByteArray())
        _url.setPath("/ve/data/VIDEO_PLAYBACK_DATA?key=" + URLEncoder.encode(encoded, "UTF-8"))
        _build.url(_url.build())
    }

    /** An answer that is not the expected array, or lists no encoding, is a failure. */
    override fun getData(): DataMap {
        val text = execue().use { it.body?.string().orEmpty() }
        return try {
            val encodings = (JSON.parse(text) as? JSONArray)?.getJSONObject(0)?.getJSONArray("videoLegacyEncodings")
            val plays = encodings?.mapNotNull { entry ->
                val url = (entry as? com.alibaba.fastjson.JSONObject)?.getString("videoUrl")
                if (url.isNullOrEmpty()) null else TrailerInfo.Play().also { it.url = url }
            }
            if (plays.isNullOrEmpty()) DataMap.fail("no trailer encodings for $videoId")
            else DataMap.succ(TrailerInfo().also { it.plays = plays })
        } catch (e: Exception) {
            DataMap.fail("error parse data: $text")
        }
    }
}
