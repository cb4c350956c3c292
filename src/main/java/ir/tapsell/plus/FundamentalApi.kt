package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The fundamentals server: dollar value of an instrument or of the whole market, an instrument's
 * fundamental summary and its detail pages (statements, ratios, sales, EPS history).
 */
interface FundamentalApi {

    @GET("v2/fundamental")
    fun fetchOverview(@Query("i") instrumentId: String): Call<Overview>

    @GET("v2/fundamental/page")
    fun fetchSales(@Query("i") instrumentId: String, @Query("page") page: String): Call<Statement>

    @GET("v2/fundamental/page")
    fun fetchRatios(@Query("i") instrumentId: String, @Query("page") page: String): Call<RatiosPage>

    @GET("v2/fundamental/page")
    fun fetchDividends(@Query("i") instrumentId: String, @Query("page") page: String): Call<DividendPage>

    @GET("v2/fundamental/page")
    fun fetchMetrics(@Query("i") instrumentId: String, @Query("page") page: String): Call<MetricsPage>

    @GET("v2/fundamental/dollarvalue")
    fun fetchDollarValue(@Query("i") instrumentId: String): Call<DollarValueResult>

    @GET("v2/fundamental/dollarvalue/market")
    fun fetchMarketDollarValue(): Call<DollarValueResult>

    /** A membership-gated answer: without membership, result is false and isMembership true. */
    class DollarValueResult(
        @SerializedName("result") val result: Boolean = false,
        @SerializedName("isMembership") val isMembership: Boolean = false,
        @SerializedName("isUpgrade") val isUpgrade: Boolean = false,
        @SerializedName("message") val message: String? = null,
        @SerializedName("data") val data: DollarValue? = null,
    )

    /**
     * Daily series, oldest first: dates as YYYY/MM/DD, value in million dollars, value in billion
     * rials and the free-market dollar rate in rials.
     */
    class DollarValue(
        @SerializedName("chartTitle") val chartTitle: String? = null,
        @SerializedName("displaySymbol") val displaySymbol: String? = null,
        @SerializedName("count") val count: List<Int>? = null,
        @SerializedName("lastest") val lastest: Latest? = null,
        @SerializedName("byMarket") val byMarket: List<MarketValue>? = null,
        @SerializedName("chartDates") val chartDates: List<String>? = null,
        @SerializedName("chartUsd") val chartUsd: List<Double>? = null,
        @SerializedName("chartRial") val chartRial: List<Double>? = null,
        @SerializedName("chartRateRial") val chartRateRial: List<Double>? = null,
    )

    /** The latest day, with the all-time dollar peak and the distance from it in percent. */
    class Latest(
        @SerializedName("persianDate") val persianDate: String? = null,
        @SerializedName("usd") val usd: Double? = null,
        @SerializedName("rial") val rial: Double? = null,
        @SerializedName("usdRate") val usdRate: Double? = null,
        @SerializedName("peakUsd") val peakUsd: Double? = null,
        @SerializedName("peakDate") val peakDate: String? = null,
        @SerializedName("pctFromPeak") val pctFromPeak: Double? = null,
    )

    /** One market's share of the whole-market value, in million dollars. */
    class MarketValue(
        @SerializedName("market") val market: String? = null,
        @SerializedName("usd") val usd: Double? = null,
    )

    /** The fundamental summary of an instrument; membership-gated like [DollarValueResult]. */
    class Overview(
        @SerializedName("result") val result: Boolean = false,
        @SerializedName("isMembership") val isMembership: Boolean = false,
        @SerializedName("isUpgrade") val isUpgrade: Boolean = false,
        @SerializedName("message") val message: String? = null,
        @SerializedName("symbol") val symbol: String? = null,
        @SerializedName("info") val info: OverviewInfo? = null,
        @SerializedName("reports") val reports: SeriesReports? = null,
        @SerializedName("ratios") val ratios: Ratios? = null,
        @SerializedName("balance") val balance: BalanceSheet? = null,
        @SerializedName("correlations") val correlations: Map<String, List<Correlation>>? = null,
        @SerializedName("cashFlows") val cashFlows: CashFlows? = null,
        @SerializedName("monthly") val monthly: MonthlyReport? = null,
        @SerializedName("fund") val fund: BalanceSheet? = null,
        @SerializedName("investments") val investments: List<Investment>? = null,
        @SerializedName("portfolio") val portfolio: Portfolio? = null,
    )

    /** A fund's portfolio: its trend by month, the latest month's flows and the changes per period (1m, 3m, 12m). */
    class Portfolio(
        @SerializedName("trend") val trend: PortfolioTrend? = null,
        @SerializedName("history") val history: PortfolioHistory? = null,
        @SerializedName("changes") val changes: Map<String, PortfolioChanges>? = null,
    )

    /** A year of monthly activity reports: the months' names and each item's figures. */
    class MonthlyReport(
        @SerializedName("year") val year: Int? = null,
        @SerializedName("labels") val labels: List<String>? = null,
        @SerializedName("items") val items: List<MonthlyMetric>? = null,
    )

    /** The fiscal year and the date of the latest Codal report. */
    class OverviewInfo(
        @SerializedName("fiscalYear") val fiscalYear: String? = null,
        @SerializedName("lastReport") val lastReport: String? = null,
    )

    /** A detail page answer; without membership result is false and isMembership true. */
    open class PageResult(
        @SerializedName("result") val result: Boolean? = null,
        @SerializedName("isMembership") val isMembership: Boolean? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("isUpgrade") val isUpgrade: Boolean? = null,
    )

    /** Sales (products) or operating income: streams per item, compared between two periods. */
    class Statement(
        @SerializedName("unit") val unit: String? = null,
        @SerializedName("defaultPeriod") val defaultPeriod: String? = null,
        @SerializedName("streams") val streams: List<Stream>? = null,
        @SerializedName("breakdowns") val breakdowns: List<Breakdown>? = null,
        @SerializedName("periods") val periods: List<Period>? = null,
    ) : PageResult()

    /** A measured field (amount, share, quantity, rate ...) with its title. */
    class Stream(
        @SerializedName("key") val key: String? = null,
        @SerializedName("title") val title: String? = null,
    )

    /** One product or income item. */
    class Breakdown(
        @SerializedName("name") val name: String? = null,
        @SerializedName("isService") val isService: Boolean? = null,
        @SerializedName("unit") val unit: String? = null,
        @SerializedName("rateUnit") val rateUnit: String? = null,
    )

    /**
     * A period (year to date or one month) against the period it is compared to: per stream key,
     * the items' values and the totals, current and compared.
     */
    class Period(
        @SerializedName("id") val id: String? = null,
        @SerializedName("kind") val kind: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("comparedTo") val comparedTo: String? = null,
        @SerializedName("mainItem") val mainItem: Int? = null,
        @SerializedName("values") val values: Map<String, PeriodValues>? = null,
        @SerializedName("totals") val totals: Map<String, PeriodTotal>? = null,
        @SerializedName("summaries") val summaries: Map<String, PeriodSummary>? = null,
    )

    /** Per item, in the order of the breakdowns. */
    class PeriodValues(
        @SerializedName("current") val current: List<Double?>? = null,
        @SerializedName("previous") val previous: List<Double?>? = null,
    )

    class PeriodTotal(
        @SerializedName("current") val current: Double? = null,
        @SerializedName("previous") val previous: Double? = null,
    )

    /** How many items grew, of how many compared. */
    class PeriodSummary(
        @SerializedName("compared") val compared: Double? = null,
        @SerializedName("grown") val grown: Double? = null,
    )

    /** Financial ratios in groups, annual and quarterly. */
    class RatiosPage(
        @SerializedName("groups") val groups: List<RatioGroup>? = null,
        @SerializedName("annual") val annual: RatioTable? = null,
        @SerializedName("quarterly") val quarterly: RatioTable? = null,
    ) : PageResult()

    class RatioGroup(
        @SerializedName("title") val title: String? = null,
        @SerializedName("rows") val rows: List<Ratio>? = null,
    )

    /** A ratio: unit is pct, x, days or rial; quarterBasis ttm marks trailing twelve months. */
    class Ratio(
        @SerializedName("key") val key: String? = null,
        @SerializedName("label") val label: String? = null,
        @SerializedName("formula") val formula: String? = null,
        @SerializedName("unit") val unit: String? = null,
        @SerializedName("quarterBasis") val quarterBasis: String? = null,
    )

    /** Columns (newest first) and, per ratio key, one value per column. */
    class RatioTable(
        @SerializedName("columns") val columns: List<EpsPoint>? = null,
        @SerializedName("values") val values: Map<String, List<Double?>>? = null,
    )

    /** Columns (newest first) and, per row in the order of the rows, one value per column. */
    class MetricTable(
        @SerializedName("columns") val columns: List<EpsPoint>? = null,
        @SerializedName("values") val values: List<List<Double?>>? = null,
    )

    /** The statements' items (revenue, profits ...), each with annual and quarterly rows. */
    class MetricsPage(
        @SerializedName("metrics") val metrics: Map<String, Metric>? = null,
    ) : PageResult()

    class Metric(
        @SerializedName("title") val title: String? = null,
        @SerializedName("rows") val rows: List<MetricRow>? = null,
        @SerializedName("annual") val annual: MetricTable? = null,
        @SerializedName("quarterly") val quarterly: MetricTable? = null,
        @SerializedName("droppedOldRows") val droppedOldRows: Int? = null,
    )

    /** A row of a metric table; unit is pct for percentages, else amounts are plain numbers. */
    class MetricRow(
        @SerializedName("label") val label: String? = null,
        @SerializedName("unit") val unit: String? = null,
        @SerializedName("bold") val bold: Boolean? = null,
        @SerializedName("highlight") val highlight: Boolean? = null,
    )

    /** EPS and cash dividend history per fiscal year. */
    class DividendPage(
        @SerializedName("summary") val summary: DividendSummary? = null,
        @SerializedName("years") val years: List<DividendYear>? = null,
    ) : PageResult()

    class DividendSummary(
        @SerializedName("years") val years: Double? = null,
        @SerializedName("paidYears") val paidYears: Double? = null,
        @SerializedName("averagePayout") val averagePayout: Double? = null,
    )

    /**
     * A fiscal year: EPS and DPS with their sources, the AGM, and the cumulative interim reports
     * keyed by their length in months (3, 6, 9, 12).
     */
    class DividendYear(
        @SerializedName("fiscalYear") val fiscalYear: String? = null,
        @SerializedName("eps") val eps: Double? = null,
        @SerializedName("epsSource") val epsSource: String? = null,
        @SerializedName("statementsEps") val statementsEps: Double? = null,
        @SerializedName("epsCurrentShares") val epsCurrentShares: Double? = null,
        @SerializedName("dps") val dps: Double? = null,
        @SerializedName("dpsSource") val dpsSource: String? = null,
        @SerializedName("payoutRatio") val payoutRatio: Double? = null,
        @SerializedName("agmDate") val agmDate: String? = null,
        @SerializedName("agmPrice") val agmPrice: Double? = null,
        @SerializedName("cashYield") val cashYield: Double? = null,
        @SerializedName("netProfit") val netProfit: Double? = null,
        @SerializedName("capital") val capital: Double? = null,
        @SerializedName("quarterEps") val quarterEps: Map<String, Double>? = null,
        @SerializedName("quarters") val quarters: Map<String, QuarterReport>? = null,
    )

    class QuarterReport(
        @SerializedName("capital") val capital: Double? = null,
        @SerializedName("audited") val audited: Boolean? = null,
    )

    /**
     * A report column or interim EPS figure: its period (YYYY/MM), a short label, a value shown
     * under the period and whether the report was audited.
     */
    class EpsPoint(
        @SerializedName("period") val period: String? = null,
        @SerializedName("label") val label: String? = null,
        @SerializedName("value") val value: Double? = null,
        @SerializedName("audited") val audited: Boolean? = null,
    )

    /** Pearson correlation of an instrument's daily returns with one index over a window. */
    class Correlation(
        @SerializedName("key") val key: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("reason") val reason: String? = null,
        @SerializedName("value") val value: Double? = null,
    )

    /** A cash flow (operating, investing ...) per quarter, with its ratio to another item. */
    class CashFlowMetric(
        @SerializedName("label") val label: String? = null,
        @SerializedName("ratio") val ratio: List<Double>? = null,
        @SerializedName("ratioLabel") val ratioLabel: String? = null,
        @SerializedName("values") val values: List<Double>? = null,
    )

    /** The cash flow section: the name of its latest period, the quarters' labels and the flows. */
    class CashFlows(
        @SerializedName("lastPeriod") val lastPeriod: String? = null,
        @SerializedName("labels") val labels: List<String>? = null,
        @SerializedName("metrics") val metrics: List<CashFlowMetric>? = null,
    )

    /**
     * Period series of the balance sheet (equity, liabilities, loans as a fraction of assets) or of a fund (net assets, units
     * issued less redeemed), with their period labels and the latest period's name.
     */
    class BalanceSheet(
        @SerializedName("equity") val equity: List<Double>? = null,
        @SerializedName("labels") val labels: List<String>? = null,
        @SerializedName("lastPeriod") val lastPeriod: String? = null,
        @SerializedName("liabilities") val liabilities: List<Double>? = null,
        @SerializedName("loans") val loans: List<Double>? = null,
        @SerializedName("netAssets") val netAssets: List<Double>? = null,
        @SerializedName("unitsIssued") val unitsIssued: List<Double>? = null,
    )

    /** A company or fund holding: shares held, percent of the company and of the holder's assets. */
    class Investment(
        @SerializedName("kind") val kind: String? = null,
        @SerializedName("fundType") val fundType: String? = null,
        @SerializedName("asOf") val asOf: String? = null,
        @SerializedName("symbol") val symbol: String? = null,
        @SerializedName("shares") val shares: Double? = null,
        @SerializedName("companyPercent") val companyPercent: Double? = null,
        @SerializedName("assetPercent") val assetPercent: Double? = null,
    )

    /**
     * A monthly sales or production item: values this year and the same months last year, change
     * on the previous month and on the same month last year (percent), and its unit.
     */
    class MonthlyMetric(
        @SerializedName("values") val values: List<Double>? = null,
        @SerializedName("key") val key: String? = null,
        @SerializedName("previousValues") val previousValues: List<Double>? = null,
        @SerializedName("mom") val mom: List<Double>? = null,
        @SerializedName("unit") val unit: String? = null,
        @SerializedName("yoy") val yoy: List<Double>? = null,
    )

    /** Income statement series, annual and quarterly. */
    class SeriesReports(
        @SerializedName("annual") val annual: SeriesReport? = null,
        @SerializedName("quarterly") val quarterly: SeriesReport? = null,
    )

    /**
     * Columns (labels and period names) and, per item key, its values, margins and the ratio to
     * the same period a year before (1.08 is 8% up).
     */
    class SeriesReport(
        @SerializedName("labels") val labels: List<String>? = null,
        @SerializedName("margins") val margins: Map<String, List<Double>>? = null,
        @SerializedName("names") val names: List<String>? = null,
        @SerializedName("values") val values: Map<String, List<Double>>? = null,
        @SerializedName("yoy") val yoy: Map<String, List<Double>>? = null,
    )

    /** Quarterly ratio history (per ratio key, and a fund's NAV and premium), with the group's P/E. */
    class Ratios(
        @SerializedName("labels") @get:JvmName("getLabelsAlias") val labels: List<String>? = null,
        @SerializedName("dates") @get:JvmName("getDatesAlias") val dates: List<String>? = null,
        @SerializedName("groupPe") @get:JvmName("getGroupPeAlias") val groupPe: Double? = null,
        @SerializedName("nav") @get:JvmName("getNavAlias") val nav: List<Double>? = null,
        @SerializedName("premium") @get:JvmName("getPremiumAlias") val premium: List<Double>? = null,
        @SerializedName("values") val values: Map<String, List<Double>>? = null,
    )

    /** A fund's holding: its share of the portfolio at the last report and at live prices. */
    class Holding(
        @SerializedName("symbol") @get:JvmName("readSymbol") val symbol: String? = null,
        @SerializedName("name") @get:JvmName("readName") val name: String? = null,
        @SerializedName("shareOfPortfolio") @get:JvmName("readShareOfPortfolio") val shareOfPortfolio: Double? = null,
        @SerializedName("shareLive") @get:JvmName("readShareLive") val shareLive: Double? = null,
    )

    /** A fund's portfolio value per month, in total and per section (stocks, bonds ...). */
    class PortfolioTrend(
        @SerializedName("labels") val labels: List<String>? = null,
        @SerializedName("total") val total: List<Double>? = null,
        @SerializedName("sections") val sections: Map<String, List<Double>>? = null,
    )

    /** A fund's latest portfolio report and the month's buys and sells. */
    class PortfolioHistory(
        @SerializedName("asOf") val asOf: String? = null,
        @SerializedName("flows") val flows: PortfolioFlows? = null,
    )

    class PortfolioFlows(
        @SerializedName("buyTotal") val buyTotal: Double? = null,
        @SerializedName("buysCount") val buysCount: Int? = null,
        @SerializedName("buys") val buys: List<PortfolioFlow>? = null,
        @SerializedName("saleTotal") val saleTotal: Double? = null,
        @SerializedName("salesCount") val salesCount: Int? = null,
        @SerializedName("sales") val sales: List<PortfolioFlow>? = null,
    )

    /** A buy or sale of the month; gain is the realised profit of a sale. */
    class PortfolioFlow(
        @SerializedName("name") val name: String? = null,
        @SerializedName("symbol") val symbol: String? = null,
        @SerializedName("amount") val amount: Double? = null,
        @SerializedName("gain") val gain: Double? = null,
    )

    /** Holdings changes between the base report and the latest one. */
    class PortfolioChanges(
        @SerializedName("base") val base: String? = null,
        @SerializedName("newCount") val newCount: Int? = null,
        @SerializedName("newItems") val newItems: List<PortfolioChange>? = null,
        @SerializedName("soldCount") val soldCount: Int? = null,
        @SerializedName("sold") val sold: List<PortfolioChange>? = null,
        @SerializedName("increasedCount") val increasedCount: Int? = null,
        @SerializedName("increased") val increased: List<PortfolioChange>? = null,
        @SerializedName("decreasedCount") val decreasedCount: Int? = null,
        @SerializedName("decreased") val decreased: List<PortfolioChange>? = null,
    )

    /** A holding's change: value now and at the base, share count change (fraction) and its value. */
    class PortfolioChange(
        @SerializedName("name") val name: String? = null,
        @SerializedName("symbol") val symbol: String? = null,
        @SerializedName("value") val value: Double? = null,
        @SerializedName("valueBase") val valueBase: Double? = null,
        @SerializedName("sharesChange") val sharesChange: Double? = null,
        @SerializedName("impact") val impact: Double? = null,
    )
}
