package ir.tapsell.plus

import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.ZonedDateTime

/** The chart's strategy indicator: entry and exit expressions over numbered rules, run bar by bar. */
class StrategyRunTest {
    private fun series(vararg closes: Double): BarSeries {
        val s = BarSeries("t")
        val start = ZonedDateTime.parse("2024-01-01T00:00:00Z")
        closes.forEachIndexed { i, c -> s.addBar(start.plusDays(i.toLong()), c, c + 1, c - 1, c, 100) }
        return s
    }

    @Test
    fun entriesAndExitsAlternateAndTradeAtTheClose() {
        val s = series(10.0, 11.0, 12.0, 13.0, 14.0, 15.0)
        val up = Rule { i, _ -> i % 2 == 1 }
        val late = Rule { i, _ -> i >= 3 }
        val exit = Rule { i, _ -> i % 2 == 0 }
        // "r1 and r2" is completed from "r1"; r2 is added because the expression leaves it out.
        val spec = RuleSpec(arrayOf(up, late), "r1", arrayOf(exit), "")
        val trades = StrategyRun(s, spec.evaluate(object : SeriesForStrategy {})).trades()
        assertEquals("(r1) and r2", spec.f)
        assertEquals(listOf(TradeEntry.Side.BUY, TradeEntry.Side.SELL, TradeEntry.Side.BUY), trades.map { it.side })
        assertEquals(listOf(3, 4, 5), trades.map { it.index })
        assertEquals(13f, trades[0].price)
    }

    @Test
    fun aStrategyWithoutExitRulesOnlyBuysOnce() {
        val s = series(1.0, 2.0, 3.0)
        val spec = RuleSpec(arrayOf(Rule { _, _ -> true }), "r1 or r1", null, null)
        val trades = StrategyRun(s, spec.evaluate(object : SeriesForStrategy {})).trades()
        assertEquals(1, trades.size)
        assertEquals(0, trades[0].index)
    }
}
