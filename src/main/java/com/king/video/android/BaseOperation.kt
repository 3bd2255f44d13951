/*
 * Base for single HTTP requests made through OkHttp. The constructor seeds a URL helper with a
 * default HTTPS host, a TLS 1.2 socket factory backed by the platform's default trust store, and a
 * browser User-Agent. Subclasses set the host, path, body and headers in generateContext, which
 * execue calls just before building the request and the client. Settings made earlier through
 * addParam, setProxy or setUA stay in effect unless generateContext replaces them. getData, also
 * readable as the data property, turns that request's response into a DataMap.
 */
package com.king.video.android

import com.king.net.Pojo.HttpProtocolType
import com.king.net.Pojo.HttpUrlUtils
import com.king.net.RequestProxy
import com.king.video.entity.DataMap
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.util.LinkedHashMap
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.Route
import util.StringUtils

abstract class BaseOperation {
    /**
     * Subclasses change the host and path of this helper, then pass its build() result to
     * _build.url.
     */
    @JvmField protected var _url: HttpUrlUtils
    /**
     * Proxy, authenticator and SSL settings accumulate on this builder, and execue builds a fresh
     * OkHttpClient from it on every call.
     */
    @JvmField protected var _client: OkHttpClient.Builder = OkHttpClient().newBuilder()
    @JvmField protected var _build: Request.Builder = Request.Builder()

    init {
        _url = HttpUrlUtils()
        _url.setHost("rabbitstream.net")
        _url.setProtocolType(HttpProtocolType.HTTPS)
        // If setSSLVerify throws, addHeader is skipped as well, because both calls share this try
        // block, and the request then has no default User-Agent.
        try {
            setSSLVerify()
            addHeader()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        }
    }

    /**
     * header replaces any earlier value, so a later setUA call overrides this default.
     */
    private fun addHeader() {
        _build.header(
            "User-Agent",
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.82 Safari/537.36"
        )
    }

    /**
     * Joins the entries in insertion order, without encoding, so {a=1, b=2} gives "a=1&b=2". An
     * empty map leaves sb null, and the !! below then throws.
     */
    fun addParam(map: LinkedHashMap<String, String>) {
        var sb: StringBuilder? = null
        for ((key, value) in map) {
            if (sb == null) {
                sb = java.lang.StringBuilder()
            } else {
                sb.append("&")
            }
            sb.append(key)
            sb.append("=")
            sb.append(value)
        }
        val reqBody: RequestBody = sb!!.toString().toRequestBody("application/x-www-form-urlencoded; charset=UTF-8".toMediaTypeOrNull())
        // Makes the request a POST with the form body; a later method call in generateContext
        // replaces it.
        _build.method("POST", reqBody)
    }

    @Throws(IOException::class)
    fun execue(): Response {
        // Must run first, because Request.Builder.build throws when no URL has been set.
        generateContext()
        val request: Request = _build.build()
        val client: OkHttpClient = _client.build()
        // A synchronous call that blocks the calling thread. The caller must close the returned
        // Response.
        return client.newCall(request).execute()
    }

    /**
     * 生成请求参数
     */
    @Throws(IOException::class)
    abstract fun generateContext()

    @Throws(IOException::class)
    abstract fun getData(): DataMap?

    /** getData() read as a property (runs the request each time it is read). */
    val data: DataMap?
        @JvmName("fetchData") get() = getData()

    fun setProxy(proxy: RequestProxy?) {
        // A null proxy leaves the client unchanged. With an empty user name, the proxy is used but
        // no authenticator is installed.
        if (proxy != null) {
            val address = InetSocketAddress(proxy.hostAddress, proxy.getPort())
            val proxy2 = Proxy(proxy.getType(), address)
            _client.proxy(proxy2)
            if (!StringUtils.isEmpty(proxy.getUserName())) {
                // The same authenticator is set for server and proxy challenges. It answers only a
                // proxy 407, once, by resending the request with a Proxy-Authorization header.
                val auth: Authenticator = object : Authenticator {
                    override fun authenticate(route: Route?, response: Response): Request? {
                        // Returning null makes OkHttp stop retrying and hand back the response.
                        // The header check ends the loop once the credentials have been sent and
                        // rejected.
                        if (response.code != 407 || response.request.header("Proxy-Authorization") != null) {
                            return null
                        }
                        val credential = Credentials.basic(proxy.getUserName(), proxy.getPassword())
                        return response.request.newBuilder()
                            .addHeader("Proxy-Authorization", credential)
                            .build()
                    }
                }
                _client.authenticator(auth)
                _client.proxyAuthenticator(auth)
            }
        }
    }

    @Throws(NoSuchAlgorithmException::class, KeyManagementException::class)
    fun setSSLVerify() {
        val sslContext = SSLContext.getInstance("TLSv1.2")
        // 使用系统默认的证书校验
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system's default trust anchors.
        trustManagerFactory.init(null as KeyStore?)
        val trustManager: X509TrustManager =
            trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
        _client.sslSocketFactory(sslContext.socketFactory, trustManager)
    }

    fun setUA(ua: String) {
        // Overwrites the default User-Agent set during construction.
        _build.header("User-Agent", ua)
    }
}
