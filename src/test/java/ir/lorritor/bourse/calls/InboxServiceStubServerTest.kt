package ir.lorritor.bourse.calls

import ir.lorritor.bourse.AppServerRule
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.RetrofitClient
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test

/** The app's own Retrofit factory, pointed at the stand-in server, loads a user, its inbox and an instrument. */
class InboxServiceStubServerTest {
    @get:Rule val app = AppServerRule()
    private val server get() = app.server

    @Test
    fun aNewUserIsUnpaidAndReadingTheInboxLowersTheNotSeenCount() {
        val users = RetrofitClient.createService(UserApi::class.java)
        // AppState.bourseUrl keeps its default; the factory sends it to the stand-in server.
        val session = users.getServer().execute().body()!!.server
        assertEquals(server.url(), session.url)
        // So does a fixed address the code names (the mirror).
        val mirror = RetrofitClient.createService(UserApi::class.java, "http://203.0.113.29:5001")
        assertEquals(server.url(), mirror.getServer().execute().body()!!.server.url)

        // As at the app's start: the session token, then the device's user under it.
        AppState.authToken = session.token
        val user = users.registerDevice("", "test", "device-1").execute().body()!!.user
        assertEquals(session.token, user.token)
        assertNull(user.membership)

        val inbox = RetrofitClient.createService(InboxService::class.java)
        val before = inbox.getNotSeenCount(Date()).execute().body()!!
        assertEquals(3, before.count_inbox)
        assertEquals(1, before.count_faq)

        val page = inbox.getInboxes(1, 1, null).execute().body()!!
        assertEquals(listOf("inbox-1", "inbox-2"), page.inbox.map { it._id })
        assertEquals(2, page.notSeenCountPublic)

        assertEquals(1, inbox.getNotSeenCount(Date()).execute().body()!!.count_inbox)
    }

    @Test
    fun dayInfoAndChartComeFromTheSeedBars() {
        val instruments = RetrofitClient.createService(InstrumentService::class.java)
        val day = instruments.getDayInfo("IRO1FOLD0001", "", false, false).execute().body()!!
        assertEquals("فولاد", day.symbolName)
        // p is the day before's close (the app measures the day's change against it).
        assertEquals(5700, day.price)
        assertEquals(5985, day.highAllowedPrice)

        val now = System.currentTimeMillis() / 1000
        val chart = instruments.getChartTse("IRO1FOLD0001", 1440, now - 40 * 86400, now + 86400).execute().body()!!
        assertEquals(10, chart.time.size)
        assertEquals(5740f, chart.close.last())
    }
}
