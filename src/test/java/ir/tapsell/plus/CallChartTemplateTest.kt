package ir.tapsell.plus

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.UserApi
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import stubs.server.StubServer

/** The user's chart templates on the stand-in server: a name is saved once unless forced, one template is selected. */
class CallChartTemplateTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.startForApp()
        RetrofitClient.resetClient()
        val users = RetrofitClient.createService(UserApi::class.java)
        AppState.authToken = users.getServer().execute().body()!!.server.token
        users.registerDevice("", "test", "device-1").execute()
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("bourse.server")
        AppState.authToken = ""
    }

    @Test
    fun aNameIsReplacedOnlyWhenForcedAndOneTemplateIsSelected() {
        val api = RetrofitClient.createService(CallChartTemplate::class.java)
        assertEquals(true, api.saveTemplate("{\"a\":1}", "mine", false).execute().body()!!.result)
        assertEquals(true, api.saveTemplate("{}", "other", false).execute().body()!!.result)
        assertFalse(api.saveTemplate("{\"a\":2}", "mine", false).execute().body()!!.result)
        api.saveTemplate("{\"a\":3}", "mine", true).execute()

        val saved = api.loadTemplates(Date()).execute().body()!!.templates
        assertEquals("{\"a\":3}", saved.first { it.name == "mine" }.config)
        api.selectTemplate(saved[1].id!!).execute()
        api.selectTemplate(saved[0].id!!).execute()
        assertEquals(listOf(true, false), api.loadTemplates(Date()).execute().body()!!.templates.map { it.isSelected })
    }
}
