package app.start

import app.entry.LaunchActivity
import app.net.repository.AppServices
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StubServer

/**
 * The README's start command (`mvn -B -q test -Dtest=StartProgram -Dface=B`): starts the server
 * stand-in, runs LaunchActivity under Robolectric through the real MainApplication, follows it to
 * the screen that it opens, and prints that screen. The normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {

    @Test
    fun start() {
        val face = System.getProperty("face", "B")
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = face))
        try {
            Robolectric.buildActivity(LaunchActivity::class.java).setup()
            val next = Screens.awaitStartedActivity()
                ?: error("The splash opened no screen (is the server stand-in answering?)")
            val screen = Screens.open(next)
            println("Face $face opened ${screen.javaClass.name}")
            Screens.texts(screen).forEach { println("  $it") }
        } finally {
            StubServer.stop()
        }
    }
}
