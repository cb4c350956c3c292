package ir.tapsell.plus

import ir.lorritor.bourse.calls.CallFilterModel
import java.util.UUID

/**
 * Unless given, id is a fresh random UUID and createdAt the construction time in epoch
 * milliseconds.
 */
data class MultiFilterAdvancePreset(
    @field:SerializedKey("id")
    val id: String = UUID.randomUUID().toString(),
    @field:SerializedKey("name")
    val name: String,
    @field:SerializedKey("filters")
    val filters: ArrayList<CallFilterModel.FilterModelMultipleAdvance>,
    @field:SerializedKey("createdAt")
    val createdAt: Long = System.currentTimeMillis()
) {
    override fun toString(): String {
        return "MultipleFilterModelAdvancePreset(id=$id, name=$name, filters=$filters, createdAt=$createdAt)"
    }
}
