/*
 * Checks the init-config call from start to finish. Each test starts a StubServer, points the
 * app's shared service at it and calls fetchConfig, then checks the wrapped response. pointAppAt
 * has to run after the server starts and before any fetch. tearDown stops the server and clears
 * the property so the next test does not inherit the address.
 */
package app.net

import app.archive.ZipExtractor
import app.net.repository.AppServices
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import response.SuccessResponse
import server.StubServer
import java.io.File
import java.nio.file.Files

/**
 * The init-config request through the app's request layer, against the server stand-in. Under
 * Robolectric, so that the Android classes the libraries probe for are the sandbox's.
 */
@RunWith(RobolectricTestRunner::class)
class InitConfigRequestTest {

    private fun pointAppAt(baseUrl: String) {
        System.setProperty(AppServices.BASE_URL_PROPERTY, baseUrl)
        // The shared service is recreated after the property is set, so the next call uses the new
        // base address.
        AppServices.service = AppServices.createService()
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    @Test
    fun faceBSendsTheTextsArchiveAndFaceADoesNot() = runBlocking {
        pointAppAt(StubServer.start(port = 0, face = "B"))
        val b = AppServices.fetchConfig()
        assertTrue(b is SuccessResponse)
        val info = b.data!!
        assertTrue(info.isB)
        assertEquals(StubServer.baseUrl + "api/v1/static/mod.zip", info.mod)

        // The archive the app then downloads holds the texts in its entry mod_t.
        val dir = Files.createTempDirectory("mod").toFile()
        var zip: File? = null
        // A failed download rethrows its error and fails the test, and a finished one stores the
        // file in zip. The zip!! on the next line depends on that callback having run before
        // download returns.
        AppServices.download(info.mod + "?e=" + (114000 + info.e), File(dir, "mod.zip").path, { throw it }, null) { zip = it }
        ZipExtractor(zip!!).extract(dir.path)
        assertEquals("Cancel", JSONObject(File(dir, "mod_t").readText()).getString("c_cancel"))
        dir.deleteRecursively()

        // A second start may listen on a different port, so the app is pointed at the new address
        // again.
        pointAppAt(StubServer.start(port = 0, face = "A"))
        val a = AppServices.fetchConfig().data!!
        assertFalse(a.isB)
        assertNull(a.mod)
    }

    @Test
    fun theCallFailsWhenNoServerIsUp() = runBlocking {
        val address = StubServer.start()
        // Stopping the server right after starting it gives an address with nothing listening.
        StubServer.stop()
        pointAppAt(address)
        val response = AppServices.fetchConfig()
        assertFalse(response.isSuccess)
        // A call that gets no HTTP answer reports code -1 and carries an ApiException.
        assertEquals(-1, response.code)
        assertTrue(response.error is ApiException)
    }
}
