/*
 * Asks the streamlare.com stream API for the playable URL of one stream ID, and returns it as a
 * URI wrapped in a DataMap. generateContext sends the ID as a JSON POST marked as an
 * XMLHttpRequest. getData runs the request and takes result.file, falling back to
 * result.Original.file. If neither is present, it fails with the server's message.
 */
package com.king.video.android

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.king.video.entity.DataMap
import java.io.IOException
import java.net.URI
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import util.StringUtils

class GetVideoM3u8ByStreamID(private var _streamID: String) : BaseOperation() {

    override fun generateContext() {
        _url.setHost("streamlare.com")
        _url.setPath("/api/video/stream/get")
        // toJSONString quotes and escapes the ID, so abc becomes {"id":"abc"}.
        val json = "{\"id\":" + JSON.toJSONString(_streamID) + "}"
        val body: RequestBody = json.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        _build.method("POST", body)
        _build.header("X-Requested-With", "XMLHttpRequest")
        _build.url(_url.build())
    }

    public override fun getData(): DataMap {
        // Only an IOException is turned into a fail result here; any other exception, such as a
        // failed cast, propagates to the caller.
        return try {
            val jsonObject: JSONObject = JSON.parse(execue().body!!.string()) as JSONObject
            if ("success" == jsonObject.getString("status")) {
                val result: JSONObject = jsonObject.getJSONObject("result")
                //获取默认文件
                val file: String? = result.getString("file")
                // A null or blank file falls through to the Original entry.
                if (!StringUtils.isBlank(file)) {
                    return DataMap.succ(URI.create(file))
                }
                //提取Original
                val Original: JSONObject? = result.getJSONObject("Original")
                if (Original != null) {
                    val originalFile: String? = Original.getString("file")
                    if (!StringUtils.isBlank(originalFile)) {
                        return DataMap.succ(URI.create(originalFile))
                    }
                }
                // Reached when the status is success but neither file field is usable.
                return DataMap.fail(jsonObject.getString("message"))
            }
            // Any status other than "success", including a missing one, ends here.
            DataMap.fail(jsonObject.getString("message"))
        } catch (e: IOException) {
            DataMap.fail(e.message)
        }
    }

}
