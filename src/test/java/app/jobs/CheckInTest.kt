package app.jobs

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.model.movie.CheckInActivity
import app.net.repository.AppServices
import app.start.Screens
import app.ui.adapter.BindingViewHolder
import app.ui.binding.RewardItemBindingBase
import app.model.AccountStrings
import app.util.JsonUtil
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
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
import reminder.ReminderTimeDialog
import server.StubServer
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Job 19: the check-in screen shows the month's days; Check in records today on the server and marks the day. */
@RunWith(RobolectricTestRunner::class)
class CheckInTest {

    private var accountId = 0

    @Before
    fun setUp() {
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = "B"))
        AppServices.service = AppServices.createService()
        val state = StubServer.server!!.state
        val token = synchronized(state) {
            val account = state.newAccount("dan@example.com")
            accountId = account.id
            state.newSession(account)
        }
        MainViewModel.viewModel.loginWithBean(UserInfo(userId = accountId, token = token, email = "dan@example.com"), 0)
        // The texts the start loads; no check-in yet today (the daily state outlives a test).
        MainViewModel.viewModel.countriesState.value = JsonUtil.adapter(AccountStrings::class.java).parse(StubServer.server!!.catalogue.strings(null))!!
        MainViewModel.viewModel.noticeTodayFlag.value = false
        UserPreferences.checkInLogs = null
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

    @Test
    fun checkInRecordsTodayAndMarksTheDay() {
        // The mine tab opens it this way for a signed-in user.
        val screen = Screens.open(Intent(RuntimeEnvironment.getApplication(), CheckInActivity::class.java)) as CheckInActivity
        val days = screen.binding!!.recyclerView
        val today = LocalDate.now()
        assertEquals(today.lengthOfMonth(), days.adapter!!.itemCount)
        val cells = (0 until days.childCount).map { (days.getChildAt(it).findViewById<TextView>(com.b.R.id.tvDay))!!.text.toString() }
        assertTrue(cells.toString(), cells.containsAll(listOf("1", today.dayOfMonth.toString())))

        settle { screen.binding!!.txtLabel.text.isNotEmpty() }
        assertEquals("Check in today", screen.binding!!.txtLabel.text.toString())
        screen.binding!!.txtLabel.performClick()
        val date = today.format(DateTimeFormatter.ofPattern("yyyyMMdd"))
        val record = StubServer.server!!.state.book.checkInsOf(accountId)
        settle { screen.viewModel.dayList.value?.firstOrNull { it.date == date }?.type != null }
        assertEquals(1, record.days[date])
        assertEquals(1, screen.viewModel.dayList.value!!.single { it.date == date }.type)
        // With no reminder time chosen yet, the reminder picker follows.
        assertTrue(screen.supportFragmentManager.fragments.any { it is ReminderTimeDialog })

        // A second check-in the same day: the button turns off once today is marked, and a click
        // that still gets through changes nothing (the server refuses it).
        val button = screen.binding!!.txtLabel
        settle { !button.isEnabled }
        assertFalse(button.isEnabled)
        // The daily state MainViewModel keeps: today is checked, the button says so, and the
        // stored days (which the screen opens with next time) hold today's mark.
        assertEquals(true, MainViewModel.viewModel.noticeTodayFlag.value)
        assertEquals("Checked in today", button.text.toString())
        assertEquals(1, UserPreferences.checkInLogs!!.single { it.date == date }.type)
        button.performClick()
        settle(millis = 1_500) { false }
        assertEquals(mapOf(date to 1), synchronized(StubServer.server!!.state) { record.days.toMap() })
    }

    @Test
    fun rewardRowsShowTheirDayAndCounts() {
        val screen = Screens.open(Intent(RuntimeEnvironment.getApplication(), CheckInActivity::class.java)) as CheckInActivity
        val rows = screen.binding!!.secondaryRecyclerView
        settle { rows.childCount > 0 }
        // The first reward of account.json: day 3 gives one make-up card.
        val row = (rows.getChildViewHolder(rows.getChildAt(0)) as BindingViewHolder).binding as RewardItemBindingBase
        assertEquals("Day 3", row.titleView.text.toString())
        assertEquals("Make-up cards: 1", row.tvAmount.text.toString())
    }

    /** An empty stored month (a first run, or a server that answered []) is rebuilt on open. */
    @Test
    fun anEmptyStoredMonthIsRebuiltOnOpen() {
        UserPreferences.checkInLogs = mutableListOf()
        val screen = Screens.open(Intent(RuntimeEnvironment.getApplication(), CheckInActivity::class.java)) as CheckInActivity
        assertEquals(LocalDate.now().lengthOfMonth(), screen.binding!!.recyclerView.adapter!!.itemCount)
    }
}
