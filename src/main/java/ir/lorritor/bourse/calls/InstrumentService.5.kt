package ir.lorritor.bourse.calls

import com.google.gson.annotations.SerializedName as l34

interface InstrumentService {
    /**
     * Only result and message are non-null; every signal field is nullable, so each one must be
     * checked on its own before use.
     */
    data class InstrumentSignals(
        @l34("result") var result: Boolean,
        @l34("message") var message: String,
        @l34("ressup") var ressup: GeneralSignal?,
        @l34("technical") var technical: Technical?,
        @l34("patterns") var patterns: ArrayList<Pattern2>?,
        @l34("pullback") var pullback: GeneralSignal?,
        @l34("hammer") var hammer: GeneralSignal?,
        @l34("maxVolume") var maxVolume: GeneralSignal?,
        @l34("queueGone") var queueGone: GeneralSignal?,
        @l34("tomorrowQueue") var tomorrowQueue: GeneralSignal?,
        @l34("assembly") var assembly: AssemblyInstrument?,
    )

    /**
     * Each annotation key is a short code spelled out by its property name, for example "moc" for
     * maxOpenContract. All properties are var, and data-class equality compares every one of them.
     */
    data class Option(
        @l34("sp") var strikePrice: Int,
        @l34("bs") var baseStockID: String,
        @l34("cs") var contractSize: Int,
        @l34("im") var initMargin: Int,
        @l34("moc") var maxOpenContract: Long,
        @l34("loc") var lowOpenContract: Long,
        @l34("coc") var canOpenContract: Boolean,
        @l34("moh") var maxOpenHaghighi: Long,
        @l34("moi") var maxOpenHoghughi: Long,
        @l34("t") var type: Int,
        @l34("sd") var startDate: Long,
        @l34("ed") var endDate: Long,
        @l34("oi") var openInterest: Long,
        @l34("base_name") var baseName: String,
        @l34("base_p") var baseP: Int,
        @l34("base_fp") var baseFp: Int,
        @l34("base_ltp") var baseLtp: Int,
        @l34("base_ttn") var baseTtn: Long,
        @l34("base_ttv") var baseTtv: Long,
    ){

        // Type 1 is a buy option, anything else a sell option
        fun getTypeLabel():String{
            // An exact match is required, so zero or an unknown code gets the second label.
            if (type == 1){
                return "خرید"
            }
            return "فروش"
        }
    }
}
