package ir.lorritor.bourse.calls

import com.google.gson.annotations.SerializedName as l34
import java.util.ArrayList

/**
 * Only limit and limitMessage are nullable; assemblies must be present.
 */
data class AssemblyResult(
    @field:l34("assemblies") var assemblies: ArrayList<AssemblyService.AssemblyInstrument>,
    @field:l34("limit") var limit: Int?,
    @field:l34("limitMessage") var limitMessage: String?,
)
