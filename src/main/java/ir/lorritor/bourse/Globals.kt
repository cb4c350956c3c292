package ir.lorritor.bourse

/**
 * App-wide flags read by the market map. isMarketMapOpen is true while a MarketMapActivity is
 * alive. getFeatureFlags() is true while the market is reported closed (AppState.market), which
 * is when an empty market map means trading has not started yet.
 */
object Globals {
    var isMarketMapOpen: Boolean = false

    fun getFeatureFlags(): Boolean {
        return AppState.market?.open == false
    }
}
