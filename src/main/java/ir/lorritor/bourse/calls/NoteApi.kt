/*
 * Declares the Retrofit endpoints that list, create and delete notes tied to instruments, along
 * with the Gson-mapped bodies they send and receive. Both list calls decode into NoteResult.
 * Create and delete decode into NoteSubmitResult, whose boolean flags and id describe the outcome.
 */
package ir.lorritor.bourse.calls

import ir.lorritor.bourse.Helpers
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.ArrayList
import java.util.Date

interface NoteApi {
    /**
     * A null date leaves the date parameter out, so the request carries only instrumentId.
     */
    @GET("v2/note")
    fun getNotesByInstrument(
        @Query("instrumentId") instrumentId: String,
        @Query("date") date: Date?
    ): Call<NoteResult>

    @GET("v2/note/all")
    fun getAllNotes(
        @Query("date") date: Date?
    ): Call<NoteResult>

    @POST("v2/note")
    fun createNote(@Body note: Note): Call<NoteSubmitResult>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "v2/note", hasBody = true)
    fun deleteNote(@Field("noteId") noteId: String): Call<NoteSubmitResult>

    data class Note(
        @SerializedName("_id")
        var _id: String?,
        @SerializedName("instrument_id")
        var instrument_id: String,
        @SerializedName("instrument_name")
        var instrument_name: String,
        @SerializedName("instrument_fname")
        var instrument_fname: String,
        @SerializedName("instrument_irid")
        var instrument_irid: String,
        @SerializedName("title")
        var title: String,
        @SerializedName("text")
        var text: String,
        @SerializedName("created_date")
        var created_date: Date
    ) {
        // This property is declared outside the primary constructor, so equals, hashCode, copy and
        // toString ignore it.
        var enabled: Boolean = false
        // Fills the instrument names with empty strings and sets created_date to the current time;
        // _id may be null.
        constructor(
            _id: String?,
            instrument_id: String,
            title: String,
            text: String
        ) : this(_id, instrument_id, "", "", "", title, text, Date())

        fun formatCreatedDate(): String {
            return Helpers.formatDate(this.created_date, "y/m/d H:i")
        }
    }

    data class NoteResult(
        @SerializedName("notes")
        var notes: ArrayList<Note>
    )

    data class NoteSubmitResult(
        @SerializedName("result")
        var result: Boolean,
        @SerializedName("instrument")
        var instrument: Boolean,
        @SerializedName("limit")
        var limit: Boolean,
        @SerializedName("limit1")
        var limit1: Boolean,
        @SerializedName("limit2")
        var limit2: Boolean,
        @SerializedName("id")
        var id: String
    )
}
