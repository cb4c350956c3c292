package ir.lorritor.bourse.calls

import com.google.gson.annotations.SerializedName as l34
import java.util.Date

interface InstrumentService {

    /**
     * Each indicator value has a matching _date field, and every field is non-nullable, so a
     * Technical can't be built without all nineteen values.
     */
    data class Technical(
        @l34("id") var id: String,
        @l34("macd") var macd: Int,
        @l34("rsi") var rsi: Int,
        @l34("volume") var volume: Int,
        @l34("stoch") var stoch: Int,
        @l34("hasRisingMin") var hasRisingMin: Int,
        @l34("hasRisingMax") var hasRisingMax: Int,
        @l34("cci") var cci: Int,
        @l34("mfi") var mfi: Int,
        @l34("created_date") var created_date: Date,
        @l34("macd_date") var macd_date: Date,
        @l34("rsi_date") var rsi_date: Date,
        @l34("volume_date") var volume_date: Date,
        @l34("stoch_date") var stoch_date: Date,
        @l34("hasRisingMin_date") var hasRisingMin_date: Date,
        @l34("hasRisingMax_date") var hasRisingMax_date: Date,
        @l34("cci_date") var cci_date: Date,
        @l34("mfi_date") var mfi_date: Date,
        @l34("valid") var valid: Boolean
    )

    /**
     * Only limit and limitMessage may be null; technical is always required.
     */
    data class TechnicalResult(
        @l34("technical") var technical: Technical,
        @l34("limit") var limit: Int?,
        @l34("limitMessage") var limitMessage: String?
    )
}
