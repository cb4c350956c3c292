/*
 * Declares Retrofit calls to a letter search endpoint and the Gson-mapped result types they
 * return. Both methods hit the same path; searchLettersBySymbol simply omits the Category and
 * LetterType query parameters. Each CodalResult carries a Total, a Page and a list of Letter
 * records, and a Letter can turn its PublishDateTime string into a Date.
 */
package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import java.util.Date
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import saman.zamani.persiandate.PersianDateFormat

interface LetterApi {

    /**
     * Filters by category, symbol and letter type, with pageNumber choosing the page of results.
     */
    @GET("api/search/v2/q")
    fun searchLetters(@Query("Category") category: Int, @Query("Symbol") symbol: String, @Query("LetterType") letterType: Int, @Query("PageNumber") pageNumber: Int): Call<CodalResult>

    @GET("api/search/v2/q")
    fun searchLettersBySymbol(@Query("Symbol") symbol: String, @Query("PageNumber") pageNumber: Int): Call<CodalResult>

    /**
     * Gson fills each field from the JSON key named in its SerializedName annotation.
     */
    data class CodalResult (
        @SerializedName("Total")
        var Total: Int,
        @SerializedName("Page")
        var Page: Int,
        @SerializedName("Letters")
        var Letters: ArrayList<Letter>,
    )

    data class Letter (
        @SerializedName("TracingNo")
        var TracingNo: Int,
        @SerializedName("Symbol")
        var Symbol: String,
        @SerializedName("CompanyName")
        var CompanyName: String,
        @SerializedName("UnderSupervision")
        var UnderSupervision: Int,
        @SerializedName("Title")
        var Title: String,
        @SerializedName("LetterCode")
        var LetterCode: String,
        @SerializedName("SentDateTime")
        var SentDateTime: String,
        @SerializedName("PublishDateTime")
        var PublishDateTime: String,
        @SerializedName("Url")
        var Url: String,
        @SerializedName("PdfUrl")
        var PdfUrl: String,
        @SerializedName("ExcelUrl")
        var ExcelUrl: String,
        @SerializedName("XbrlUrl")
        var XbrlUrl: String,
        @SerializedName("TedanUrl")
        var TedanUrl: String,
        @SerializedName("AttachmentUrl")
        var AttachmentUrl: String,
        @SerializedName("HasHtml")
        var HasHtml: Boolean,
        @SerializedName("HasExcel")
        var HasExcel: Boolean,
        @SerializedName("HasPdf")
        var HasPdf: Boolean,
        @SerializedName("HasXbrl")
        var HasXbrl: Boolean,
        @SerializedName("HasAttachment")
        var HasAttachment: Boolean,
    ) {
        // Parses PublishDateTime as a Persian-calendar date in yyyy/MM/dd HH:mm:ss form and
        // converts it to a Date; any parse failure, including a malformed string, yields null
        // instead of throwing.
        fun getPublishDate(): Date? {
            return try {
                val formatter = PersianDateFormat("yyyy/MM/dd HH:mm:ss")
                formatter.parse(PublishDateTime, formatter.pattern).toDate()
            } catch (e: Exception) {
                null
            }
        }
    }
}
