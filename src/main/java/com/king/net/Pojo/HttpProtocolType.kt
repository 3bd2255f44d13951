package com.king.net.Pojo

/** The scheme of a video source request. */
enum class HttpProtocolType(val scheme: String) {
    HTTP("http"),
    HTTPS("https"),
}
