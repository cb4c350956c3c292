/*
 * Holds the Gson-parsed assemblies response: the instrument list, plus a nullable limit and its
 * accompanying message.
 */
package ir.lorritor.bourse.calls

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AssemblyResult(
    @field:SerializedName("assemblies") var assemblies: ArrayList<AssemblyService.AssemblyInstrument>,
    @field:SerializedName("limit") var limit: Int?,
    @field:SerializedName("limitMessage") var limitMessage: String?,
)
