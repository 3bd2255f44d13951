package com.king.net.Pojo

/**
 * Builds the address of a video source request from its scheme, host (may carry ":port") and path.
 * The outside video hosts are a setting: when the system property [SOURCE_URL_PROPERTY] or the
 * environment variable [SOURCE_URL_ENV] names a base address (the server stand-in), every host is
 * reached under it as BASE/api/v1/ext/HOST/PATH; else the host itself is asked.
 */
class HttpUrlUtils {
    private var host = ""
    private var path = ""
    private var protocolType = HttpProtocolType.HTTPS

    fun setHost(host: String) {
        this.host = host
    }

    fun setPath(path: String) {
        this.path = path
    }

    fun setProtocolType(type: HttpProtocolType) {
        protocolType = type
    }

    fun build(): String {
        val slashPath = if (path.isEmpty() || path.startsWith("/")) path else "/$path"
        val base = sourceUrl() ?: return "${protocolType.scheme}://$host$slashPath"
        return "${base}api/v1/ext/$host$slashPath"
    }

    companion object {
        const val SOURCE_URL_PROPERTY = "app.video.source_url"
        const val SOURCE_URL_ENV = "APP_VIDEO_SOURCE_URL"

        /** The base address standing for the outside video hosts (ends with "/"), null when unset. */
        @JvmStatic
        fun sourceUrl(): String? {
            val url = sequenceOf(System.getProperty(SOURCE_URL_PROPERTY), System.getenv(SOURCE_URL_ENV))
                .firstOrNull { !it.isNullOrBlank() } ?: return null
            return if (url.endsWith("/")) url else "$url/"
        }
    }
}
