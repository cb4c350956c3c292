package ir.tapsell.plus

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The broker's commission table (BrokerState.session), built from the raw resource "comm": a
 * JSON object whose "default" entry, and optional "markets" (by market code) and "instruments"
 * (by instrument id) entries, each give the "buy" and "sell" rate (commission and tax, as a
 * fraction of the trade value).
 */
class CommissionTable(json: String) {
    private val table: JsonObject = JsonParser.parseString(json).asJsonObject

    /**
     * The rate for a buy (isBuy) or sell of the instrument: its own entry, else its market's
     * (when a market code is given), else the default.
     */
    fun sumCommissionRate(instrumentId: String?, isBuy: Boolean, market: String?): Double {
        val side = if (isBuy) "buy" else "sell"
        val entry = instrumentId?.let { table.getAsJsonObject("instruments")?.getAsJsonObject(it) }
            ?: market?.let { table.getAsJsonObject("markets")?.getAsJsonObject(it) }
            ?: table.getAsJsonObject("default")
        return entry.get(side).asDouble
    }
}
