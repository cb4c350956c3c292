package ir.lorritor.bourse

import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.adivery.sdk.Adivery
import com.adivery.sdk.AdiveryListener
import com.google.gson.JsonParser
import ir.lorritor.bourse.ui.XChartActivity
import ir.lorritor.bourse.ui.instrument.InstrumentFragment
import ir.lorritor.bourse.ui.user.MembershipFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** Ads (through AdsHub and the Adivery stand-in, which has no ad to show), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AdsJobsTest {
    @get:Rule val app = AppServerRule()
    private lateinit var main: MainActivity
    private val published = ArrayList<Pair<String, String>>()

    /** The operator turns ads on (Adivery, every screen) and the stream records what the app publishes. */
    @Before
    fun adsOn() {
        app.server.store.app.addProperty("ad", true)
        app.server.store.app.addProperty("adt", 2)
        app.server.store.app.add("ads", JsonParser.parseString("""{"ins":100,"tech":100,"ressup":100,"mmap":100,"chat":100,"curr":100,"news":100}"""))
        BourseHub.subscriber.client = object : BourseHub.Client {
            override fun publish(topic: String, payload: ByteArray) { published.add(topic to String(payload)) }
        }
    }

    @After
    fun reset() {
        BourseHub.subscriber.client = null
        AdiveryAds.setShowPending(false)
        AdiveryAds.setPendingAdId(null)
        AppState.profile = null
    }

    private fun start() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null && AppState.profile != null }
    }

    private fun shown(): Fragment =
        shownFragment(main)

    private fun instrument(): InstrumentFragment {
        Navigation.findNavController(main, R.id.nav_host_fragment)
            .navigate(R.id.navigation_instrument, bundleOf("id" to "IRO1FOLD0001", "title" to "فولاد"))
        shadowOf(Looper.getMainLooper()).idle()
        return shown() as InstrumentFragment
    }

    /** Opens the technical chart from the instrument screen; true when it asked for an interstitial. */
    private fun technicalChartAsksForAnAd(): Boolean {
        AdiveryAds.setShowPending(false)
        val count = AdsHub.getAdCount()
        instrument().binding.btnAdvancedChart.performClick()
        Robolectric.buildActivity(XChartActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        return AdiveryAds.isShowPending() && AdsHub.getAdCount() == count + 1
    }

    /** The instrument's banner finds no ad, so its row is hidden; "Remove Ad" offers the membership. */
    @Test
    fun removeAdOpensTheMembership() {
        start()
        val screen = instrument()
        waitFor { screen.binding.relativeAd.visibility == View.GONE }
        screen.binding.imgRemoveAd.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Remove Ad", (shown() as MembershipFragment).source)
    }

    /** A non-member's technical chart asks for an interstitial; once a member (the server's test route), none. */
    @Test
    fun membersGetNoAds() {
        start()
        assertTrue(technicalChartAsksForAnAd())
        val c = URL(app.server.url() + "/_stub/membership?token=" + AppState.authToken + "&until=" + (System.currentTimeMillis() + 86_400_000))
            .openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        assertEquals(200, c.responseCode)
        start()
        waitFor { AppState.currentUser!!.hasMembership() }
        assertFalse(technicalChartAsksForAnAd())
    }

    /** The operator's Tapsell setting (adt 1) holds in the first activity: the technical chart's ad is Tapsell's, not Adivery's. */
    @Test
    fun theOperatorsTapsellSettingHoldsFromTheStart() {
        app.server.store.app.addProperty("adt", 1)
        start()
        val count = AdsHub.getAdCount()
        assertFalse(technicalChartAsksForAnAd())
        assertEquals(count + 1, AdsHub.getAdCount())
    }

    /** A rewarded ad closed before its end adds nothing; one watched to its end reports the user's reward on the stream. */
    @Test
    fun onlyAWatchedRewardedAdCountsARun() {
        start()
        AdsHub.loadRewardedAd(main)
        waitFor { ShadowToast.getTextOfLatestToast() == "ویدیو بطور کامل مشاهده نشد!" }
        assertTrue(published.isEmpty())

        // The SDK's report that the video was watched to its end, to the listener the app registered.
        val listeners = Adivery::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(null) as List<*>
        (listeners.last() as AdiveryListener).onRewardedAdClosed(AdiveryAds.factory.getRewardedId(), true)
        assertEquals("یک مرتبه به اجرای فیلتر شما اضافه شد.", ShadowToast.getTextOfLatestToast())
        assertEquals("mtn_ads_vms_token_654984", published.single().first)
        assertTrue(published.single().second, published.single().second.contains("\"i\":\"${AppState.currentUser!!.id}\""))
    }
}
