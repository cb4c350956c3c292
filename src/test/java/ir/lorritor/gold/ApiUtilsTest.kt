package ir.lorritor.gold

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The gold screens' number formatting and their reading of the server's error answers. */
class ApiUtilsTest {
    private val utils = ApiUtils.accessor

    @Test
    fun volumesLoseTrailingZerosButKeepIntegerZeros() {
        assertEquals("1.5", utils.formatVolume(1.5, 3))
        assertEquals("2", utils.formatVolume(2.0, 2))
        assertEquals("100", utils.formatVolume(100.0, 1))
    }

    @Test
    fun errorMessageIsTheAnswersE() {
        val json = "application/json".toMediaType()
        assertEquals("موجودی کافی نیست", utils.parseErrorMessage("{\"r\":\"error\",\"e\":\"موجودی کافی نیست\"}".toResponseBody(json)))
        assertNull(utils.parseErrorMessage("<html>".toResponseBody(json)))
        assertNull(utils.parseErrorMessage(null))
    }
}
