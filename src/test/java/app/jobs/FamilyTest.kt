/*
 * Drives face B's family screens under Robolectric against a local stub server, and checks both
 * the views and the server's own records. setUp starts the server, points AppServices at it, and
 * creates an owner account whose family's plan runs 30 days from now. It then signs the shared
 * MainViewModel in with that owner's session and waits until the refreshed profile reports
 * isFamily 1. Tests that need another user call signIn, which puts a new session on the same view
 * model. Server records are read and changed inside synchronized(server.state), because the
 * server's threads answer the app's requests. settle pumps the main looper so replies posted back
 * to it run.
 */
package app.jobs

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.app.Activity
import app.family.FamilyDissolveDialog
import app.family.ShareTipsDialog
import app.family.ShareUnlockDialog
import app.family.TransformVipDialog
import app.family.FamilyInviteDialog
import app.family.FamilyQuitDialog
import app.family.JoinFamilyDialog
import app.model.AccountStrings
import app.model.movie.ManageFamilyActivity
import app.model.movie.VipActivity
import app.start.Screens
import app.ui.binding.FamilyBinding
import app.ui.binding.TabLayoutBinding
import app.ui2.ConfirmDialog
import app.util.JsonUtil
import app.net.repository.AppServices
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import android.widget.Button
import model.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Account
import server.Family
import server.FamilyRoutes
import server.StubServer
import java.time.Duration

/** Job 20: a family's owner invites and dissolves, a member quits, another user joins by code; the server keeps the family. */
@RunWith(RobolectricTestRunner::class)
class FamilyTest {

    /**
     * The owner's family, made in setUp; tests read its joinCode, members and invitations, and one
     * test moves its expiry.
     */
    private lateinit var family: Family

    @Before
    fun setUp() {
        // port = 0 lets the server take any free port. The property has to hold the returned base
        // URL before createService builds the client, so these two lines keep this order.
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = "B"))
        AppServices.service = AppServices.createService()
        val server = StubServer.server!!
        // Account, family and session are made under the server's lock, so its handlers never see
        // them half built. 30L * 86_400_000 is 30 days in milliseconds, which leaves the plan
        // running for every test but the dissolve one. The block yields the owner's id and a
        // session token.
        val (id, token) = synchronized(server.state) {
            val owner = server.state.newAccount("eve@example.com")
            family = FamilyRoutes.createFamily(server, owner, System.currentTimeMillis() + 30L * 86_400_000)
            owner.id to server.state.newSession(owner)
        }
        // The texts the start loads (the dialogs' buttons show only with a label).
        MainViewModel.viewModel.countriesState.value = JsonUtil.adapter(AccountStrings::class.java).parse(server.catalogue.strings(null))!!
        // Signing in with the server's own id and token makes the app's requests authenticate as
        // the owner. refreshUserInfo then fetches the profile, and settle waits up to 10 s for
        // isFamily 1; the member in aMemberQuitsTheFamily waits for 2 instead.
        MainViewModel.viewModel.loginWithBean(UserInfo(userId = id, token = token, email = "eve@example.com"), 0)
        MainViewModel.viewModel.refreshUserInfo(null)
        settle { MainViewModel.viewModel.userInfo.value.isFamily == 1 }
    }

    @After
    fun tearDown() {
        // Each test starts its own server in setUp, so the server is stopped and the URL property
        // cleared here.
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    /**
     * Loops until until() holds or millis pass, whichever comes first. It never fails by itself,
     * so every caller asserts afterwards. Each round advances the main looper by 100 ms and sleeps
     * 20 ms of real time, so the server threads can answer. With until { false } it waits the
     * whole time, as the full-family case does for 2 000 ms.
     */
    private fun settle(millis: Long = 10_000, until: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Gathers the text of every visible TextView under view, depth first. A parent that is not
     * VISIBLE drops its whole subtree, so the asserts match only text a user could see. Buttons
     * are TextViews, so their labels count too.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun ownerSeesTheMembersAndInvitesByEmail() {
        // setUp's settle gives up silently after its timeout, so this line checks that the owner's
        // state really arrived.
        assertEquals(1, MainViewModel.viewModel.userInfo.value.isFamily)
        // The VIP screen's family button opens it this way for a family's user.
        val screen = Robolectric.buildActivity(ManageFamilyActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ManageFamilyActivity::class.java)).setup().get()
        // The member list's adapter is read after the server answers, further down.
        val members = screen.binding!!.memberList
        // The owner comes first in the server's list: the screen shows the family's join code and
        // lists the other members (none yet).
        settle { family.joinCode in texts(screen.window.decorView) }
        // The message argument is the whole text list, so a failure shows what the screen held
        // instead of the code.
        assertTrue(texts(screen.window.decorView).toString(), family.joinCode in texts(screen.window.decorView))
        // No rows: the owner is shown through the join code and is not counted among the listed
        // members.
        assertEquals(0, members.adapter!!.itemCount)

        screen.binding!!.inviteLayout.performClick()
        // idle runs the click's posted work, so the dialog fragment is added before it is looked
        // up; single() fails on none or several.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<FamilyInviteDialog>().single()
        val form = dialog.binding!!
        form.inputField.setText("fay@example.com")
        // The binding sends the address from this button.
        form.cancelButton.performClick()
        // Waits until the member list shows the invited address. The server check below then
        // requires exactly one invitation, carrying that address.
        settle { "fay@example.com" in texts(members) }
        assertEquals(listOf("fay@example.com"), synchronized(StubServer.server!!.state) { family.invitations.map { it.email } })
        assertTrue(texts(members).toString(), "fay@example.com" in texts(members))
        // Once the invitation is sent, the dialog is either on its way out or already detached.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }

    @Test
    fun theCopiedInviteTextHoldsTheFamilysCode() {
        // openManageFamily waits for the family info, so the code is known before the copy button
        // is pressed.
        val screen = openManageFamily()
        (screen.binding as FamilyBinding).copyCodeButton.performClick()
        val clipboard = screen.getSystemService(ClipboardManager::class.java)!!
        // The clipboard holds a fixed sentence followed by the family's join code.
        assertEquals("Join my family on Video and watch with VIP! My invitation code: ${family.joinCode}",
            clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** Signs the app in as a new account of the server's, after [prepare] (under the server's lock). */
    private fun signIn(email: String, prepare: (Account) -> Unit = {}): Account {
        // The account and its session are made under the lock, and prepare runs inside the same
        // block. Any membership it sets up is therefore in place before the app's first request.
        // The wait ends once the refreshed profile carries this email.
        val state = StubServer.server!!.state
        val (account, token) = synchronized(state) {
            val account = state.newAccount(email)
            prepare(account)
            account to state.newSession(account)
        }
        MainViewModel.viewModel.loginWithBean(UserInfo(userId = account.id, token = token, email = email), 0)
        MainViewModel.viewModel.refreshUserInfo(null)
        settle { MainViewModel.viewModel.userInfo.value.email == email }
        return account
    }

    /**
     * Opens the screen with an explicit intent and waits for both familyInfo and selectedMember.
     * Reading bindings earlier could see the screen before the server has answered.
     */
    private fun openManageFamily(): ManageFamilyActivity {
        val screen = Robolectric.buildActivity(ManageFamilyActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ManageFamilyActivity::class.java)).setup().get()
        settle { screen.viewModel.familyInfo.value != null && screen.viewModel.selectedMember.value != null }
        return screen
    }

    private fun confirmLastDialog(activity: androidx.fragment.app.FragmentActivity) {
        // Waits for a ConfirmDialog and requires exactly one of them. Its button must carry the
        // c_confirm label from setUp's strings before it is clicked.
        settle { activity.supportFragmentManager.fragments.any { it is ConfirmDialog } }
        val button = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single().binding!!.btnConfirm
        assertEquals(MainViewModel.viewModel.countriesState.value.c_confirm, button.text.toString())
        button.performClick()
    }

    @Test
    fun joiningByCodeRefusesAFullFamilyAndJoinsOneWithRoom() {
        // A second family with capacity 1 and an owner of its own; the test treats it as full.
        val server = StubServer.server!!
        val full = FamilyRoutes.createFamily(server, synchronized(server.state) { server.state.newAccount("hal@example.com") },
            System.currentTimeMillis() + 30L * 86_400_000, capacity = 1)
        val gus = signIn("gus@example.com")
        // The VIP screen's family button opens the join dialog for a signed-in user outside a family.
        val vip = Screens.open(Intent(RuntimeEnvironment.getApplication(), VipActivity::class.java)) as VipActivity
        (vip.binding as TabLayoutBinding).closeImage.performClick()
        // Runs the click's posted work, so JoinFamilyDialog is in the fragment manager before
        // single() looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = vip.supportFragmentManager.fragments.filterIsInstance<JoinFamilyDialog>().single()
        val form = dialog.binding!!
        form.pinCodeInput.setText(full.joinCode)
        form.confirmButton.performClick()
        // With until { false } this always waits the full 2 s, giving the refused request time to
        // come back. Afterwards there must be no confirm dialog, no family on the account, and the
        // join dialog still open.
        settle(millis = 2_000) { false }
        assertFalse(vip.supportFragmentManager.fragments.any { it is ConfirmDialog })
        assertNull(synchronized(server.state) { gus.familyId })
        assertTrue(dialog.isAdded)

        // The same dialog is reused with the setUp family's code. This time a ConfirmDialog
        // appears, and confirming it joins.
        form.pinCodeInput.setText(family.joinCode)
        form.confirmButton.performClick()
        confirmLastDialog(vip)
        // Ends when the server has given the account a family and the dialog has closed.
        settle { synchronized(server.state) { gus.familyId } != null && !dialog.isAdded }
        // The members list holds only the joiner; the owner is not stored in members.
        assertEquals(listOf(gus.id), synchronized(server.state) { family.members.toList() })
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aMemberQuitsTheFamily() {
        // prepare makes the new account a member, both on the account and in the family's member
        // list, under the server's lock. The profile then reports isFamily 2.
        val fay = signIn("fay@example.com") { it.familyId = family.id; family.members.add(it.id) }
        settle { MainViewModel.viewModel.userInfo.value.isFamily == 2 }
        val screen = openManageFamily()
        val binding = screen.binding as FamilyBinding
        // A member's page offers Quit (the owner's offers Dissolve instead).
        assertEquals(View.VISIBLE, binding.memberLayout.visibility)
        assertEquals(View.GONE, binding.ownerLayout.visibility)
        binding.quitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The quit dialog's title view takes the click, and the ConfirmDialog that follows still
        // has to be confirmed.
        screen.supportFragmentManager.fragments.filterIsInstance<FamilyQuitDialog>().single().binding!!.titleView.performClick()
        confirmLastDialog(screen)
        settle { screen.isFinishing }
        // On leaving the family, the screen finishes with RESULT_OK. The server has cleared the
        // account's family and the family's member list is empty.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertNull(synchronized(StubServer.server!!.state) { fay.familyId })
        assertTrue(family.members.isEmpty())
    }

    @Test
    fun theOwnerDissolvesAFamilyWhosePlanHasEnded() {
        // Expiry one millisecond in the past, so the family's plan has already ended when the
        // screen loads.
        synchronized(StubServer.server!!.state) { family.expireMillis = System.currentTimeMillis() - 1 }
        val screen = openManageFamily()
        val binding = screen.binding as FamilyBinding
        assertEquals(View.VISIBLE, binding.ownerLayout.visibility)
        binding.dissolveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dissolve dialog's confirmText takes the click, and then the ConfirmDialog has to be
        // confirmed as well.
        screen.supportFragmentManager.fragments.filterIsInstance<FamilyDissolveDialog>().single().binding!!.confirmText.performClick()
        confirmLastDialog(screen)
        settle { screen.isFinishing }
        assertTrue(screen.isFinishing)
        // Dissolving removes the family from the server's book, and the screen finishes.
        assertTrue(synchronized(StubServer.server!!.state) { StubServer.server!!.state.book.families.isEmpty() })
    }

    /** Clicks the button of [root] that shows [text]. */
    private fun clickButton(root: View, text: String) {
        // Depth-first search for the first Button whose text equals text exactly; TextViews that
        // are not Buttons are passed over. The !! fails the test when no such button exists, and
        // idle runs the click's posted work.
        fun find(view: View): Button? = when (view) {
            is Button -> view.takeIf { it.text.toString() == text }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(root)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun shareTipsLeadToTheShareDialogWhichSharesTheServersText() {
        // A user without VIP (the share dialog closes itself for a VIP).
        signIn("gus@example.com")
        // The Mine tab's fragment; the share tips live in its child fragment manager, but the
        // unlock dialog lives in the activity's fragment manager.
        val mine = JobScreens.openMineTab()
        val main = mine.requireActivity()
        // The mine tab's action button opens the share tips for a signed-in user.
        mine.binding!!.btnAction.performClick()
        settle { mine.childFragmentManager.fragments.any { it is ShareTipsDialog } }
        val tips = mine.childFragmentManager.fragments.filterIsInstance<ShareTipsDialog>().single()
        // The tip text is checked among the visible texts before Share is pressed.
        assertTrue(texts(tips.requireView()).toString(), "Share the app with friends to get free VIP time." in texts(tips.requireView()))
        clickButton(tips.requireView(), "Share")
        settle { main.supportFragmentManager.fragments.any { it is ShareUnlockDialog } }
        val unlock = main.supportFragmentManager.fragments.filterIsInstance<ShareUnlockDialog>().single()
        // Pressing Share in the tips closes them and opens ShareUnlockDialog on the activity.
        assertFalse(tips.isAdded)
        // Its share button sends the share text of the server's config.
        clickButton(unlock.requireView(), "Share")
        // The share is started as a chooser, and the actual send intent is carried in its
        // EXTRA_INTENT.
        val chooser = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Watch films with me on the app", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theShareRowMovesTheDevicesVipTimeToTheAccount() {
        // After the first share the mine tab's share row offers the transform.
        UserPreferences.isFirstMineShare = false
        val mine = JobScreens.openMineTab()
        val server = StubServer.server!!
        // The guest's VIP ends 10 days from now.
        val end = System.currentTimeMillis() + 10L * 86_400_000
        val (tourist, owner) = synchronized(server.state) {
            // VIP time this device bought before signing in, as the server holds it.
            val tourist = (server.state.ownerOf(null, UserPreferences.deviceId) as server.Owner.Guest).tourist
            tourist.vipExpireMillis = end
            tourist to server.state.findAccount("eve@example.com")!!
        }
        val before = owner.vipExpireMillis
        mine.binding!!.layoutShare.performClick()
        settle { mine.requireActivity().supportFragmentManager.fragments.any { it is TransformVipDialog } }
        val dialog = mine.requireActivity().supportFragmentManager.fragments.filterIsInstance<TransformVipDialog>().single()
        clickButton(dialog.requireView(), "Move VIP")
        settle { !dialog.isAdded }
        assertFalse(dialog.isAdded)
        synchronized(server.state) {
            assertEquals(0L, tourist.vipExpireMillis)
            // The guest's time is cleared to 0, and the account's expiry moves at least 9 days
            // past the later of its old expiry and now. The guest had 10 days, so the check leaves
            // a day of slack for elapsed time.
            assertTrue(owner.vipExpireMillis >= maxOf(before, System.currentTimeMillis()) + 9L * 86_400_000)
        }
    }
}
