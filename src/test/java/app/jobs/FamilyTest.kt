package app.jobs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.family.FamilyInviteDialog
import app.model.movie.ManageFamilyActivity
import app.net.repository.AppServices
import app.viewmodel.MainViewModel
import model.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Family
import server.FamilyRoutes
import server.StubServer
import java.time.Duration

/** Job 20: a family's owner sees the join code the server keeps and invites a member by e-mail. */
@RunWith(RobolectricTestRunner::class)
class FamilyTest {

    private lateinit var family: Family

    @Before
    fun setUp() {
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = "B"))
        AppServices.service = AppServices.createService()
        val server = StubServer.server!!
        val (id, token) = synchronized(server.state) {
            val owner = server.state.newAccount("eve@example.com")
            family = FamilyRoutes.createFamily(server, owner, System.currentTimeMillis() + 30L * 86_400_000)
            owner.id to server.state.newSession(owner)
        }
        MainViewModel.viewModel.loginWithBean(UserInfo(userId = id, token = token, email = "eve@example.com"), 0)
        MainViewModel.viewModel.refreshUserInfo(null)
        settle { MainViewModel.viewModel.userInfo.value.isFamily == 1 }
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    private fun settle(millis: Long = 10_000, until: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun ownerSeesTheMembersAndInvitesByEmail() {
        assertEquals(1, MainViewModel.viewModel.userInfo.value.isFamily)
        // The VIP screen's family button opens it this way for a family's user.
        val screen = Robolectric.buildActivity(ManageFamilyActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ManageFamilyActivity::class.java)).setup().get()
        val members = screen.binding!!.memberList
        // The owner comes first in the server's list: the screen shows the family's join code and
        // lists the other members (none yet).
        settle { family.joinCode in texts(screen.window.decorView) }
        assertTrue(texts(screen.window.decorView).toString(), family.joinCode in texts(screen.window.decorView))
        assertEquals(0, members.adapter!!.itemCount)

        screen.binding!!.inviteLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<FamilyInviteDialog>().single()
        val form = dialog.binding!!
        form.inputField.setText("fay@example.com")
        // The binding sends the address from this button.
        form.cancelButton.performClick()
        settle { "fay@example.com" in texts(members) }
        assertEquals(listOf("fay@example.com"), synchronized(StubServer.server!!.state) { family.invitations.map { it.email } })
        assertTrue(texts(members).toString(), "fay@example.com" in texts(members))
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}
