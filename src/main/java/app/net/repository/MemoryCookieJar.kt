/*
 * Keeps cookies in memory: a non-empty response replaces the stored list, and every request then
 * receives that list regardless of URL; reading before any save throws, since the property is
 * lateinit.
 */
package app.net.repository

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * 内存 CookieJar：保存最近一次响应中的非空 Cookie 列表，供后续请求复用
 */
class MemoryCookieJar : CookieJar {
    lateinit var cookies: List<Cookie>

    override fun loadForRequest(url: HttpUrl): List<Cookie> = cookies

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        if (cookies.isNotEmpty()) {
            this.cookies = cookies
        }
    }
}
