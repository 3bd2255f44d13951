/*
 * Tests the VIP screens against a StubServer with a signed-in account that has no password. setUp
 * resets the view model's loading and config state, creates the account and session in the
 * server's state, and signs in with them. Each test opens a VIP screen, waits with the polling
 * settle until the plans show, and reads the visible texts through texts. Purchases end in the
 * billing toast, so the tests check the orders in the server's book and that the user is still not
 * VIP. One test starts a face "A" server instead. The guide test edits the server's config before
 * launch so that the guide opens.
 */
package app.jobs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.detail.VipFragment
import app.feedback.MainActivity as FaceAMainActivity
import app.model.movie.VipActivity
import app.model.movie.VipGuideActivity
import app.entry.LaunchActivity
import app.ui.binding.VipGuideBinding
import app.viewmodel.UserPreferences
import org.robolectric.Robolectric
import app.net.repository.AppServices
import app.start.Screens
import app.ui.binding.DetailBinding
import app.databinding.SwipeListBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.shadows.ShadowToast
import app.viewmodel.MainViewModel
import app.request.ConfigState
import model.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import vip.VipFamilyFragment
import vip.VipIndividualFragment
import java.time.Duration

/** Job 18: the VIP screens list the server's plans at the store's prices; buying one makes an order but grants no VIP (billing answers unpaid). */
@RunWith(RobolectricTestRunner::class)
class VipPurchaseTest {

    @Before
    fun setUp() {
        // The face and the config that the last start loaded are forgotten, so each start asks the server.
        MainViewModel.viewModel.loadingLiveData.value = null
        // Puts the config request back to its default state, so this test's launch loads the
        // config again.
        MainViewModel.viewModel.reminderRequest = ConfigState.Default
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = "B"))
        AppServices.service = AppServices.createService()
        val state = StubServer.server!!.state
        val (id, token) = synchronized(state) {
            // Unlike the settings tests, the account gets no password; the VIP screens only need
            // the session.
            val account = state.newAccount("cat@example.com")
            account.id to state.newSession(account)
        }
        MainViewModel.viewModel.loginWithBean(UserInfo(userId = id, token = token, email = "cat@example.com"), 0)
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

    /**
     * Hidden or gone views are skipped along with everything inside them, so only what the user
     * can see is returned; views that are neither text nor groups add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun buyingAPlanMakesAnUnpaidOrderAndNoVip() {
        // The mine tab's VIP rows open the screen this way.
        val vip = Screens.open(Intent(RuntimeEnvironment.getApplication(), VipActivity::class.java)) as VipActivity
        val page = vip.supportFragmentManager.fragments.filterIsInstance<VipIndividualFragment>().single()
        // Waits up to 10 s for the plans to load before the texts are read.
        settle { "1 month" in texts(page.requireView()) }
        // The individual page lists the server's individual plans only.
        val texts = texts(page.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("1 month", "3 months")))
        assertFalse(texts.toString(), texts.any { it.startsWith("Family") })
        assertEquals(3, (page.binding as DetailBinding).recyclerView.adapter!!.itemCount)

        val buy = (page.binding as DetailBinding).buyButton
        assertTrue(buy.isShown)
        buy.performClick()
        val orders = StubServer.server!!.state.book.orders
        // Two waits: first for the order to appear in the server's book, then for the billing
        // failure toast.
        settle { orders.isNotEmpty() }
        settle { ShadowToast.getTextOfLatestToast() != null }
        // The store's purchase screen was reached and failed there.
        assertEquals("Billing is not available on this device.", ShadowToast.getTextOfLatestToast())
        // The buy button orders the page's first plan, vip_month.
        assertEquals(listOf("vip_month"), orders.values.map { it.productId })
        assertEquals("unpaid", orders.values.single().state)
        assertFalse(MainViewModel.viewModel.userInfo.value.isVip())
    }

    @Test
    fun faceAsVipTabListsThePlansAtTheStoresPricesAndBuyingEndsUnpaid() {
        // Points the service at a server started with face "A", whose main screen has a VIP tab
        // instead of a separate screen.
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = "A"))
        AppServices.service = AppServices.createService()
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val main = Screens.open(Screens.awaitStartedActivity()!!) as FaceAMainActivity
        main.findViewById<BottomNavigationView>(com.a.R.id.bottomNavView)!!.selectedItemId = com.a.R.id.vip
        // The VIP page is the third fragment of face A's main screen.
        val page = main.fragments[2] as VipFragment
        // Each plan shows the price that the store gives for it (stubs/billing/products.json).
        settle { texts(page.requireView()).containsAll(listOf("4.99", "11.99", "39.99")) }
        assertTrue(texts(page.requireView()).toString(), texts(page.requireView()).containsAll(listOf("1 month", "4.99", "3 months", "11.99", "1 year", "39.99")))
        val binding = page.binding as SwipeListBinding
        // Row 1 is the second plan, "3 months" at 11.99, whose product is vip_quarter.
        binding.vipRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Runs the click's posted work so the selection reaches the view model before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("vip_quarter", page.viewModel.selectedProduct.value!!.productId)
        assertTrue(binding.vipButton.isShown)
        binding.vipButton.performClick()
        val orders = StubServer.server!!.state.book.orders
        settle { ShadowToast.getTextOfLatestToast() != null }
        // The store's purchase screen fails: nothing is paid.
        assertEquals("Billing is not available on this device.", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("vip_quarter"), orders.values.map { it.productId })
        assertEquals("unpaid", orders.values.single().state)
        assertFalse(MainViewModel.viewModel.userInfo.value.isVip())
    }

    @Test
    fun theFamilyTabListsTheFamilyPlans() {
        val vip = Screens.open(Intent(RuntimeEnvironment.getApplication(), VipActivity::class.java)) as VipActivity
        // The screen's second tab is the family page.
        vip.binding!!.tabs.getTabAt(1)!!.select()
        // The family fragment is created when its tab is selected; this waits until its view
        // exists.
        settle { vip.supportFragmentManager.fragments.any { it is VipFamilyFragment && it.view != null } }
        val page = vip.supportFragmentManager.fragments.filterIsInstance<VipFamilyFragment>().single()
        settle { texts(page.requireView()).containsAll(listOf("Family, 1 month", "Family, 1 year")) }
        val texts = texts(page.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Family, 1 month", "Family, 1 year")))
        assertFalse(texts.toString(), "3 months" in texts)
        assertEquals(2, page.binding!!.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun theConfigsVipGuideShowsTheCheapestMonthAndLeadsToTheVipScreen() {
        // The server's config asks for the VIP guide (show_vip_guide); nothing has shown it yet.
        synchronized(StubServer.server!!.state) {
            // The config entry is changed under the state's lock, because the server's threads
            // read the catalogue.
            StubServer.server!!.catalogue.list("config").map { it.asJsonObject }
                .single { it.get("key").asString == "show_vip_guide" }.addProperty("value", "1")
        }
        MainViewModel.viewModel.reminderLiveData.value = null
        // The guide is allowed and the cached schemes are cleared, so the guide must fetch the
        // plans from the server.
        UserPreferences.isShowVipGuide = true
        UserPreferences.vipSchemes = null
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val main = Screens.open(Screens.awaitStartedActivity()!!)
        // Face B's main screen opens the guide once the config has loaded (after its permission ask).
        val next = generateSequence { Screens.awaitStartedActivity(seconds = 5) }
            .firstOrNull { it.component?.className == VipGuideActivity::class.java.name }!!
        val guide = Screens.open(next) as VipGuideActivity
        // The first plan of the server (vip_month, 4.99 for 30 days) as a monthly price.
        settle { guide.vipStatusState.value != "--" }
        val binding = guide.binding as VipGuideBinding
        assertEquals(" $4.99/ ", binding.actionView.text.toString())
        // Its Get VIP button leads to the VIP screen; the guide closes.
        (binding.focusTarget as View).performClick()
        // The VIP screen is started through the application context, so its intent is recorded on
        // the application's shadow.
        assertEquals(VipActivity::class.java.name, shadowOf(main.application).nextStartedActivity.component!!.className)
        assertTrue(guide.isFinishing)
        assertFalse(MainViewModel.viewModel.userInfo.value.isVip())
    }
}
