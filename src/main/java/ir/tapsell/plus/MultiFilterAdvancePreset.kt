/*
 * A named, Gson-serializable preset of advanced multi-filter models. Its id defaults to a random
 * UUID string, and createdAt defaults to the current epoch milliseconds when the caller omits
 * them.
 */
package ir.tapsell.plus

import ir.lorritor.bourse.calls.CallFilterModel
import com.google.gson.annotations.SerializedName
import java.util.UUID

data class MultiFilterAdvancePreset(
    @field:SerializedName("id")
    val id: String = UUID.randomUUID().toString(),
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("filters")
    val filters: ArrayList<CallFilterModel.FilterModelMultipleAdvance>,
    @field:SerializedName("createdAt")
    val createdAt: Long = System.currentTimeMillis()
) {
    override fun toString(): String {
        return "MultipleFilterModelAdvancePreset(id=$id, name=$name, filters=$filters, createdAt=$createdAt)"
    }
}
