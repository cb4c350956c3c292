/*
 * Builds technical indicators over a bar series from parameters the user set, and shows the
 * dialogs that edit those parameters, indicator colors and chart options, all stored in the
 * default SharedPreferences. The indicator dialog writes float keys of the form indicator_<type
 * name>_<param title> and int keys indicator_<type name>_<color title>_color. The create functions
 * read the same keys through loadParamValue, write a summary label, and rebuild with the enum
 * defaults if the label update or construction throws. All state lives in the companion: prefs
 * must be assigned before loadParamValue or clearIndicatorPrefs run, and every create function and
 * dialog assigns it first. The indicator dialog calls a no-argument callback after saving, while
 * the chart dialog passes its choices straight to a ten-argument callback.
 */
package ir.lorritor.bourse.ui.ressup

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.github.norvebex.colorwheel.ColorWheel
import com.github.norvebex.colorwheel.gradientseekbar.GradientSeekBar
import ir.lorritor.bourse.App
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.tapsell.plus.Num
import ir.tapsell.plus.BarSeries
import ir.tapsell.plus.StochasticIndicator
import ir.tapsell.plus.DeviationBandIndicator
import ir.tapsell.plus.AdxIndicator
import ir.tapsell.plus.AverageIndicator
import ir.tapsell.plus.ResSupIndicator
import ir.tapsell.plus.StochasticRsiIndicator
import ir.tapsell.plus.DifferenceIndicator
import ir.tapsell.plus.TemaIndicator
import ir.tapsell.plus.WilliamsRIndicator
import ir.tapsell.plus.StandardDeviationIndicator
import ir.tapsell.plus.MinusDiIndicator
import ir.tapsell.plus.ChikouSpanIndicator
import ir.tapsell.plus.KijunIndicator
import ir.tapsell.plus.ShiftedIndicator
import ir.tapsell.plus.CheckBoxSpinnerAdapter
import ir.tapsell.plus.PlusDiIndicator
import ir.tapsell.plus.SenkouSpanAIndicator
import ir.tapsell.plus.MacdIndicator
import ir.tapsell.plus.RelativeStrengthIndex
import ir.tapsell.plus.CciValueIndicator
import ir.tapsell.plus.StringSpinnerAdapter
import ir.tapsell.plus.SenkouSpanBIndicator
import ir.tapsell.plus.TenkanIndicator
import ir.tapsell.plus.TypicalPriceIndicator
import ir.tapsell.plus.MfiIndicator
import ir.tapsell.plus.DeviationIndicator
import ir.tapsell.plus.PsarIndicator
import ir.tapsell.plus.BollingerMiddleIndicator
import ir.tapsell.plus.IndicatorSeries
import ir.tapsell.plus.EmaIndicator
import java.util.ArrayList
import kotlin.math.floor

/**
 * Every member is in the companion object Factory, so callers reach all of it through the class
 * name without creating an instance.
 */
class ResSupSettings {

    companion object Factory {

        /**
         * Shared by every function below and reassigned from App.context or the passed context at
         * the start of each create function and dialog. loadParamValue and clearIndicatorPrefs do
         * not assign it themselves, so calling them before any of those throws
         * UninitializedPropertyAccessException.
         */
        lateinit var prefs: SharedPreferences

        // Largest parameter value loaded so far
        var maxValue = 0f

        /**
         * Returns the stored value of one parameter, or the enum default at the same index when
         * nothing usable is stored. Index must be valid for both type.paramTitles and
         * type.paramValues, otherwise the array access throws before any preference is read.
         */
        fun loadParamValue(type: ResSupIndicator, index: Int): Float {
            val paramTitle = type.paramTitles[index]
            var paramDefaultValue = type.paramValues[index]
            var paramValue = -1f
            try {
                // -1 acts as the "not stored" sentinel, so the key's absence and a stored negative
                // value are treated the same way below.
                paramValue = prefs.getFloat("indicator_" + type.name + "_" + paramTitle, -1f)
            } catch (ex: Exception) {
                // getFloat throws ClassCastException when the key holds another type. The key is
                // removed so the next read is clean, and paramValue stays -1, which selects the
                // default.
                prefs.edit().remove("indicator_" + type.name + "_" + paramTitle).apply()
            }
            // Any stored value of zero or more replaces the default. Example: default 14, stored
            // 20 gives 20; stored -1 or a removed key gives 14; stored 0 gives 0.
            if (!(paramValue < 0)) paramDefaultValue = paramValue
            // maxValue is only ever raised here and never lowered, so it reflects every value
            // returned since the process started, source indices and PSAR factors included.
            if (paramDefaultValue > maxValue)
                maxValue = paramDefaultValue
            return paramDefaultValue
        }

        /**
         * Ignores preferences entirely. The fallback branches of the create functions use it so
         * that a bad stored value cannot break the retry.
         */
        fun getDefaultValue(type: ResSupIndicator, index: Int): Float {
            return type.paramValues[index]
        }

        fun getPriceName(price: Int): String {
            // Maps a source index to its label: 0 open, 1 high, 2 low, 3 close. Any other index
            // throws ArrayIndexOutOfBoundsException.
            return arrayOf("open", "high", "low", "close")[price]
        }

        /**
         * Resolves one color per requested index, keeping the order of indices. Each color is the
         * stored int if one exists, otherwise the enum's colorValues entry. This also assigns
         * prefs, which makes loadParamValue usable afterwards.
         */
        fun getIndicatorColors(
                context: Context,
                type: ResSupIndicator,
                indices: Array<Int>
        ): Array<Int> {
            prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val colors = ArrayList<Int>()
            for (index in indices) {
                val colorTitle = type.colorTitles[index]
                var finalColor = type.colorValues[index]
                val prefColor = prefs.getInt(
                        "indicator_" + type.name + "_" + colorTitle + "_color",
                        -1
                )
                // -1 is also opaque white (0xFFFFFFFF) as an ARGB int, so a stored pure white
                // reads as unset and yields the default color.
                if (prefColor != -1) finalColor = prefColor
                colors.add(finalColor)
            }
            return colors.toTypedArray()
        }

        /**
         * Removes every parameter key and every color key of the type, with one apply per key.
         * maxValue keeps its value. Any open dialog widgets keep what they show.
         */
        fun clearIndicatorPrefs(type: ResSupIndicator) {
            for (name in type.paramTitles) prefs.edit().remove(("indicator_" + type.name + "_" + name)).apply()
            for (name in type.colorTitles) prefs.edit().remove(("indicator_" + type.name + "_" + name + "_color")).apply()
        }

        /**
         * Gives both the button and the surrounding layout of each indicator the same click
         * action: open that indicator's settings dialog. kFunction0 runs there only after a
         * successful save. Every binding view is optional and is skipped when null.
         */
        fun bindClickListeners(
                context: Context,
                binding: ResSupFragment.ResSupBinding,
                kFunction0: () -> Unit
        ) {
            // If any setter throws, the exception is swallowed, and every listener after that
            // point stays unbound.
            try {
                binding.btnAdx?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.ADX, kFunction0) }
                binding.layoutAdx?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.ADX, kFunction0) }
                binding.btnMomentum?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.MOM, kFunction0) }
                binding.layoutMomentum?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.MOM, kFunction0) }
                binding.btnBollinger?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.BB, kFunction0) }
                binding.layoutBollinger?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.BB, kFunction0) }
                binding.btnPsar?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.PSAR, kFunction0) }
                binding.layoutPsar?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.PSAR, kFunction0) }
                binding.btnCci?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.CCI, kFunction0) }
                binding.layoutCci?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.CCI, kFunction0) }
                binding.btnRsi?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.RSI, kFunction0) }
                binding.layoutRsi?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.RSI, kFunction0) }
                binding.btnIchimoku?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.Ichimoku, kFunction0) }
                binding.layoutIchimoku?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.Ichimoku, kFunction0) }
                binding.btnStochastic?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.Stochastic, kFunction0) }
                binding.layoutStochastic?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.Stochastic, kFunction0) }
                binding.btnMacd?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.MACD, kFunction0) }
                binding.layoutMacd?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.MACD, kFunction0) }
                binding.btnRsistoch?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.StochRSI, kFunction0) }
                binding.layoutRsistoch?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.StochRSI, kFunction0) }
                binding.btnEma?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.EMA, kFunction0) }
                binding.layoutEma?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.EMA, kFunction0) }
                binding.btnWilliams?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.Williams, kFunction0) }
                binding.layoutWilliams?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.Williams, kFunction0) }
                binding.btnSma?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.SMA, kFunction0) }
                binding.layoutSma?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.SMA, kFunction0) }
                binding.btnMfi?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.MFI, kFunction0) }
                binding.layoutMfi?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.MFI, kFunction0) }
                binding.btnTema?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.TEMA, kFunction0) }
                binding.layoutTema?.setOnClickListener { showIndicatorSettingsDialog(context, ResSupIndicator.TEMA, kFunction0) }
            } catch (e: Exception) {
            }
        }

        /**
         * Builds ADX with its plus and minus DI companions from the two stored window sizes. Float
         * parameters are truncated by toInt, so 14.9 becomes 14.
         */
        fun createAdxIndicator(series: BarSeries, txtADX: TextView): Triple<AdxIndicator, PlusDiIndicator, MinusDiIndicator> {
            prefs = PreferenceManager.getDefaultSharedPreferences(App.context)
            val type = ResSupIndicator.ADX
            val smoothingWindowSize = loadParamValue(type, 0).toInt()
            val movementWindowSize = loadParamValue(type, 1).toInt()
            // Only the label write and the three constructors are inside try. The preference reads
            // above already happened, so the catch rebuilds purely from enum defaults.
            return try {
                txtADX.text = "ADX (" + smoothingWindowSize + "," + movementWindowSize + ")"
                val adx = AdxIndicator(series, smoothingWindowSize, movementWindowSize)
                // The DI indicators take only the smoothing window; movementWindowSize affects ADX
                // alone.
                val plusDi = PlusDiIndicator(series, smoothingWindowSize)
                val minusDi = MinusDiIndicator(series, smoothingWindowSize)
                Triple(adx, plusDi, minusDi)
            } catch (e: Exception) {
                val smoothingWindowSize_ = getDefaultValue(type, 0).toInt()
                val movementWindowSize_ = getDefaultValue(type, 1).toInt()
                txtADX.text =
                        ("ADX (" + smoothingWindowSize_ + "," + movementWindowSize_ + ")")
                val adx = AdxIndicator(
                        series, smoothingWindowSize_, movementWindowSize_
                )
                val plusDi = PlusDiIndicator(
                        series, smoothingWindowSize_
                )
                val minusDi = MinusDiIndicator(
                        series, smoothingWindowSize_
                )
                Triple(adx, plusDi, minusDi)
            }
        }

        /**
         * Momentum is the difference between the chosen price series and the same series shifted
         * by windowSize bars. Parameter 0 is the window and parameter 1 is the source index.
         */
        fun createMomentumIndicator(prices: Array<IndicatorSeries<Num>>, txtRSI: TextView): DifferenceIndicator {
            prefs = PreferenceManager.getDefaultSharedPreferences(App.context)
            val type = ResSupIndicator.MOM
            val windowSize = loadParamValue(type, 0).toInt()
            val priceIndex = loadParamValue(type, 1).toInt()
            // This indexing and getPriceName run outside try, so a stored source index outside the
            // prices array throws to the caller instead of falling back to defaults.
            val priceSeries = prices[priceIndex]
            val priceName = getPriceName(priceIndex)
            return try {
                txtRSI.text = "Mom (" + windowSize + "," + priceName + ")"
                // Example: windowSize 10 on close yields close[i] minus the shifted close, and the
                // label reads "Mom (10,close)".
                DifferenceIndicator(priceSeries, ShiftedIndicator(priceSeries, windowSize))
            } catch (e: Exception) {
                val windowSize_ = getDefaultValue(type, 0).toInt()
                val priceIndex_ = getDefaultValue(type, 1).toInt()
                val priceSeries_ = prices[priceIndex_]
                txtRSI.text = ("Mom (" + windowSize_ + "," + getPriceName(priceIndex_) + ")")
                DifferenceIndicator(priceSeries_, ShiftedIndicator(priceSeries_, windowSize_))
            }
        }

        /**
         * RSI over the stored source with the stored window. It follows the same read, label,
         * build, then default-fallback pattern as the other single-series creators.
         */
        fun createRsiIndicator(
                prices: Array<IndicatorSeries<Num>>,
                txtRSI: TextView
        ): RelativeStrengthIndex {
            prefs = PreferenceManager.getDefaultSharedPreferences(App.context)
            val type = ResSupIndicator.RSI
            val windowSize = loadParamValue(type, 0).toInt()
            val priceIndex = loadParamValue(type, 1).toInt()
            val priceSeries = prices[priceIndex]
            val priceName = getPriceName(priceIndex)
            return try {
                txtRSI.text = ("RSI (" + windowSize + "," + priceName + ")")
                RelativeStrengthIndex(
                        priceSeries, windowSize
                )
            } catch (e: Exception) {
                val windowSize_ = getDefaultValue(type, 0).toInt()
                val priceIndex_ = getDefaultValue(type, 1).toInt()
                val priceSeries_ = prices[priceIndex_]
                txtRSI.text = ("RSI (" + windowSize_ + "," + getPriceName(priceIndex_) + ")")
                RelativeStrengthIndex(priceSeries_, windowSize_)
            }
        }

        /**
         * Williams %R on the whole bar series with one window parameter, for example a label of
         * "%R (14)".
         */
        fun createWilliamsIndicator(series: BarSeries, txtWilliams: TextView): WilliamsRIndicator {
            prefs = PreferenceManager.getDefaultSharedPreferences(App.context)
            val type = ResSupIndicator.Williams
            val windowSize = loadParamValue(type, 0).toInt()
            return try {
                txtWilliams.text = "%R (" + windowSize + ")"
                WilliamsRIndicator(series, windowSize)
            } catch (e: Exception) {
                val windowSize_ = getDefaultValue(type, 0).toInt()
                txtWilliams.text = "%R (" + windowSize_ + ")"
                WilliamsRIndicator(series, windowSize_)
            }
        }

        /**
         * k feeds StochasticIndicator from series, d feeds AverageIndicator built on that, and s feeds AverageIndicator built on AverageIndicator. The
         * returned pair is (AverageIndicator, AverageIndicator).
         */
        fun createStochasticIndicator(
                series: BarSeries,
                txtStochastic: TextView
        ): Pair<AverageIndicator, AverageIndicator> {
            prefs = PreferenceManager.getDefaultSharedPreferences(App.context)
            val type = ResSupIndicator.Stochastic
            val k = loadParamValue(type, 0).toInt()
            val d = loadParamValue(type, 1).toInt()
            val s = loadParamValue(type, 2).toInt()
            // The label lists k, d and s in parameter-index order 0, 1, 2, matching the chain
            // built below.
            return try {
                txtStochastic.text = "Stochastic (" + k + "," + d + "," + s + ")"
                val fastK = StochasticIndicator(series, k)
                val slowK = AverageIndicator(fastK, d)
                val slowD = AverageIndicator(slowK, s)
                Pair(slowK, slowD)
            } catch (e: Exception) {
                val k_ = getDefaultValue(type, 0).toInt()
                val d_ = getDefaultValue(type, 1).toInt()
                val s_ = getDefaultValue(type, 2).toInt()
                txtStochastic.text = ("Stochastic (" + k_ + "," + d_ + "," + s_ + ")")
                val fastK = StochasticIndicator(series, k_)
                val slowK = AverageIndicator(fastK, d_)
                val slowD = AverageIndicator(slowK, s_)
                Pair(slowK, slowD)
            }
        }

        /**
         * Builds the five Ichimoku lines from four stored periods (conversion, base, second
         * leading span, displacement). The result is an untyped array, so callers must cast by
         * position.
         */
        fun createIchimokuIndicator(series: BarSeries, txtIchimoku: TextView): Array<Any> {
            prefs = PreferenceManager.getDefaultSharedPreferences(App.context)
            val type = ResSupIndicator.Ichimoku
            val conversionLinePeriod = loadParamValue(type, 0).toInt()
            val baseLinePeriod = loadParamValue(type, 1).toInt()
            val laggingSpan2Periods = loadParamValue(type, 2).toInt()
            val displacement = loadParamValue(type, 3).toInt()
            return try {
                txtIchimoku.text = ("Ichimoku (" + conversionLinePeriod + "," + baseLinePeriod + "," + laggingSpan2Periods + "," + displacement + ")")
                // The third argument is 0 for both Tenkan and Kijun. Displacement is applied only
                // to the two leading spans and the lagging span.
                val conversionLine = TenkanIndicator(series, conversionLinePeriod, 0)
                val baseLine = KijunIndicator(series, baseLinePeriod, 0)

                // Leading span A is derived from the two lines just built, so it shares their
                // periods.
                val leadingSpanA = SenkouSpanAIndicator(series, conversionLine, baseLine, displacement)
                val leadingSpanB = SenkouSpanBIndicator(series, laggingSpan2Periods, displacement)
                val laggingSpan = ChikouSpanIndicator(series, displacement)
                // Fixed order: conversion, base, leading A, leading B, lagging. Reordering breaks
                // any caller that reads by index.
                arrayOf<Any>(conversionLine, baseLine, leadingSpanA, leadingSpanB, laggingSpan)
            } catch (e: Exception) {
                val conversionLinePeriod_ = getDefaultValue(type, 0).toInt()
                val baseLinePeriod_ = getDefaultValue(type, 1).toInt()
                val laggingSpan2Periods_ = getDefaultValue(type, 2).toInt()
                val displacement_ = getDefaultValue(type, 3).toInt()
                txtIchimoku.text = ("Ichimoku (" + conversionLinePeriod_ + "," + baseLinePeriod_ + "," + laggingSpan2Periods_ + "," + displacement_ + ")")
                val conversionLine = TenkanIndicator(
                        series, conversionLinePeriod_, 0
                )
                val baseLine = KijunIndicator(series, baseLinePeriod_, 0)
                val leadingSpanA = SenkouSpanAIndicator(series, conversionLine, baseLine, displacement_)
                val leadingSpanB = SenkouSpanBIndicator(
                        series, laggingSpan2Periods_, displacement_
                )
                val laggingSpan = ChikouSpanIndicator(series, displacement_)
                arrayOf<Any>(conversionLine, baseLine, leadingSpanA, leadingSpanB, laggingSpan)
            }
        }

        /**
         * MACD uses parameter indices 0 fast, 1 slow, 2 source and 3 signal. The source sits
         * between the windows and the signal, so the index order differs from the label's visual
         * grouping.
         */
        fun createMacdIndicator(prices: Array<IndicatorSeries<Num>>, txtMACD: TextView): Pair<MacdIndicator, EmaIndicator> {
            prefs = PreferenceManager.getDefaultSharedPreferences(App.context)
            val type = ResSupIndicator.MACD
            val fast = loadParamValue(type, 0).toInt()
            val slow = loadParamValue(type, 1).toInt()
            val priceIndex = loadParamValue(type, 2).toInt()
            val priceSeries = prices[priceIndex]
            val priceName = getPriceName(priceIndex)
            val signal = loadParamValue(type, 3).toInt()
            return try {
                txtMACD.text = ("MACD (" + fast + "," + slow + "," + priceName + "," + signal + ")")
                val macd = MacdIndicator(priceSeries, fast, slow)
                // The second element is an EMA of the MACD line itself, using the signal window.
                val macdEma = EmaIndicator(macd, signal)
                Pair(macd, macdEma)
            } catch (e: Exception) {
                val fast_ = getDefaultValue(type, 0).toInt()
                val slow_ = getDefaultValue(type, 1).toInt()
                val priceIndex_ = getDefaultValue(type, 2).toInt()
                val priceSeries_ = prices[priceIndex_]
                val priceName_ = getPriceName(priceIndex_)
                val signal_ = getDefaultValue(type, 3).toInt()
                txtMACD.text = ("MACD (" + fast_ + "," + slow_ + "," + priceName_ + "," + signal_ + ")")
                val macd = MacdIndicator(priceSeries_, fast_, slow_)
                val macdEma = EmaIndicator(macd, signal_)
                Pair(macd, macdEma)
            }
        }

        fun createEmaIndicator(prices: Array<IndicatorSeries<Num>>, txtEMA: TextView): EmaIndicator {
            prefs = PreferenceManager.getDefaultSharedPreferences(App.context)
            val type = ResSupIndicator.EMA
            val windowSize = loadParamValue(type, 0).toInt()
            val priceIndex = loadParamValue(type, 1).toInt()
            val priceSeries = prices[priceIndex]
            val priceName = getPriceName(priceIndex)
            return try {
                txtEMA.text = ("EMA (" + windowSize + "," + priceName + ")")
                EmaIndicator(priceSeries, windowSize)
            } catch (e: Exception) {
                val windowSize_ = getDefaultValue(type, 0).toInt()
                val priceIndex_ = getDefaultValue(type, 1).toInt()
                val priceSeries_ = prices[priceIndex_]
                txtEMA.text = ("EMA (" + windowSize_ + "," + getPriceName(priceIndex_) + ")")
                EmaIndicator(priceSeries_, windowSize_)
            }
        }

        /**
         * Bollinger bands from the stored window, multiplier and source (parameter indices 0, 1,
         * 2). The result is returned as middle, then bbUpperBand, then bbLowerBand.
         */
        fun createBollingerIndicator(
                prices: Array<IndicatorSeries<Num>>,
                txtBB: TextView
        ): Triple<BollingerMiddleIndicator, DeviationIndicator, DeviationBandIndicator> {
            prefs = PreferenceManager.getDefaultSharedPreferences(App.context)
            val type = ResSupIndicator.BB
            val smaWindowSize = loadParamValue(type, 0).toInt()
            // The multiplier is truncated to an int, so a stored 2.5 is used and labelled as 2.
            val distance = loadParamValue(type, 1).toInt()
            val priceIndex = loadParamValue(type, 2).toInt()
            val priceSeries = prices[priceIndex]
            val priceName = getPriceName(priceIndex)
            return try {
                txtBB.text = ("BB (" + smaWindowSize + "," + distance + "," + priceName + ")")
                // The average and the standard deviation share one window, so both bands are
                // measured over the same bars as the middle line.
                val sma = AverageIndicator(priceSeries, smaWindowSize)
                val standardDeviation = StandardDeviationIndicator(priceSeries, smaWindowSize)
                val bbMiddleBand = BollingerMiddleIndicator(sma)
                // Both band indicators receive the same middle line, deviation and numOf(distance)
                // multiplier; they differ only in the indicator class used.
                val bbUpperBand = DeviationIndicator(bbMiddleBand, standardDeviation, priceSeries.numOf(distance))
                val bbLowerBand = DeviationBandIndicator(bbMiddleBand, standardDeviation, priceSeries.numOf(distance))
                Triple(bbMiddleBand, bbUpperBand, bbLowerBand)
            } catch (e: Exception) {
                val smaWindowSize_ = getDefaultValue(type, 0).toInt()
                val distance_ = getDefaultValue(type, 1).toInt()
                val priceIndex_ = getDefaultValue(type, 2).toInt()
                val priceSeries_ = prices[priceIndex_]
                txtBB.text = ("BB (" + smaWindowSize_ + "," + distance_ + "," + getPriceName(priceIndex_) + ")")
                val sma = AverageIndicator(priceSeries_, smaWindowSize_)
                val standardDeviation = StandardDeviationIndicator(priceSeries_, smaWindowSize_)
                val bbMiddleBand = BollingerMiddleIndicator(sma)
                val bbUpperBand = DeviationIndicator(bbMiddleBand, standardDeviation, priceSeries_.numOf(distance_))
                val bbLowerBand = DeviationBandIndicator(bbMiddleBand, standardDeviation, priceSeries_.numOf(distance_))
                Triple(bbMiddleBand, bbUpperBand, bbLowerBand)
            }
        }

        /**
         * Unlike the other creators, PSAR keeps its three parameters as floats. For example, start
         * 0.02 stays 0.02 and is not truncated to 0.
         */
        fun createPsarIndicator(series: BarSeries, txtPSAR: TextView): PsarIndicator {
            prefs = PreferenceManager.getDefaultSharedPreferences(App.context)
            val type = ResSupIndicator.PSAR
            val accelerationFactorStart = loadParamValue(type, 0)
            val accelerationFactorStep = loadParamValue(type, 1)
            val accelerationFactorTop = loadParamValue(type, 2)
            return try {
                // The float values are printed with Kotlin's default float formatting, for example
                // "PSAR (0.02, 0.02, 0.2)".
                txtPSAR.text = "PSAR (" + accelerationFactorStart + ", " + accelerationFactorStep + ", " + accelerationFactorTop + ")"
                PsarIndicator(
                        series, series.numOf(accelerationFactorStart),
                        series.numOf(accelerationFactorStep),
                        series.numOf(accelerationFactorTop)
                )
            } catch (e: Exception) {
                val accelerationFactorStart_ = getDefaultValue(type, 0)
                val accelerationFactorStep_ = getDefaultValue(type, 1)
                val accelerationFactorTop_ = getDefaultValue(type, 2)
                txtPSAR.text = "PSAR (" + accelerationFactorStart_ + ", " + accelerationFactorStep_ + ", " + accelerationFactorTop_ + ")"
                PsarIndicator(
                        series, series.numOf(accelerationFactorStart_),
                        series.numOf(accelerationFactorStep_),
                        series.numOf(accelerationFactorTop_)
                )
            }
        }

        /**
         * There are five parameters, and the source is index 4. The result of StochasticRsiIndicator is smoothed by
         * AverageIndicator twice, with d and then with s.
         */
        fun createRsistochIndicator(
                prices: Array<IndicatorSeries<Num>>,
                txtSTOCHRSI: TextView
        ): Pair<AverageIndicator, AverageIndicator> {
            prefs = PreferenceManager.getDefaultSharedPreferences(App.context)
            val type = ResSupIndicator.StochRSI
            val windowSize = loadParamValue(type, 0).toInt()
            val k = loadParamValue(type, 1).toInt()
            val d = loadParamValue(type, 2).toInt()
            val s = loadParamValue(type, 3).toInt()
            // The source index comes last, at 4, after the four window parameters.
            val priceIndex = loadParamValue(type, 4).toInt()
            val priceSeries = prices[priceIndex]
            val priceName = getPriceName(priceIndex)
            return try {
                txtSTOCHRSI.text = ("Stoch RSI (" + windowSize + "," + k + "," + d + "," + s + "," + priceName + ")")
                // RSI of the source feeds the stochastic step with window k. The two averages are
                // applied only after that.
                val relativeStrength = RelativeStrengthIndex(priceSeries, windowSize)
                val fastK = StochasticRsiIndicator(relativeStrength, k)
                val slowK = AverageIndicator(fastK, d)
                val slowD = AverageIndicator(slowK, s)
                Pair(slowK, slowD)
            } catch (e: Exception) {
                val windowSize_ = getDefaultValue(type, 0).toInt()
                val k_ = getDefaultValue(type, 1).toInt()
                val d_ = getDefaultValue(type, 2).toInt()
                val s_ = getDefaultValue(type, 3).toInt()
                val priceIndex_ = getDefaultValue(type, 4).toInt()
                val priceSeries_ = prices[priceIndex_]
                txtSTOCHRSI.text = ("Stoch RSI (" + windowSize_ + "," + k_ + "," + d_ + "," + s_ + "," + getPriceName(priceIndex_) + ")")
                val relativeStrength = RelativeStrengthIndex(priceSeries_, windowSize_)
                val fastK = StochasticRsiIndicator(relativeStrength, k_)
                val slowK = AverageIndicator(fastK, d_)
                val slowD = AverageIndicator(slowK, s_)
                Pair(slowK, slowD)
            }
        }

        /**
         * TEMA has only a window parameter; the source is fixed to index 3, the position
         * getPriceName labels close.
         */
        fun createTemaIndicator(prices: Array<IndicatorSeries<Num>>, txtTEMA: TextView): TemaIndicator {
            prefs = PreferenceManager.getDefaultSharedPreferences(App.context)
            val type = ResSupIndicator.TEMA
            val windowSize = loadParamValue(type, 0).toInt()
            val priceIndex = 3
            val priceSeries = prices[priceIndex]
            // The label omits the source because the source cannot be changed for this indicator.
            return try {
                txtTEMA.text = ("TEMA (" + windowSize + ")")
                TemaIndicator(priceSeries, windowSize)
            } catch (e: Exception) {
                val windowSize_ = getDefaultValue(type, 0).toInt()
                txtTEMA.text = ("TEMA (" + windowSize_ + ")")
                TemaIndicator(priceSeries, windowSize_)
            }
        }

        /**
         * Simple average of the chosen source; the returned object is the same AverageIndicator
         * type used for smoothing in the stochastic chains.
         */
        fun createSmaIndicator(prices: Array<IndicatorSeries<Num>>, txtSMA: TextView): AverageIndicator {
            prefs = PreferenceManager.getDefaultSharedPreferences(App.context)
            val type = ResSupIndicator.SMA
            val windowSize = loadParamValue(type, 0).toInt()
            val priceIndex = loadParamValue(type, 1).toInt()
            val priceSeries = prices[priceIndex]
            val priceName = getPriceName(priceIndex)
            return try {
                txtSMA.text = "SMA (" + windowSize + "," + priceName + ")"
                AverageIndicator(priceSeries, windowSize)
            } catch (e: Exception) {
                val windowSize_ = getDefaultValue(type, 0).toInt()
                val priceIndex_ = getDefaultValue(type, 1).toInt()
                val priceSeries_ = prices[priceIndex_]
                txtSMA.text = "SMA (" + windowSize_ + "," + getPriceName(priceIndex_) + ")"
                AverageIndicator(priceSeries_, windowSize_)
            }
        }

        /**
         * CCI on the full bar series with a single stored window.
         */
        fun createCciIndicator(series: BarSeries, txtCCI: TextView): CciValueIndicator {
            prefs = PreferenceManager.getDefaultSharedPreferences(App.context)
            val type = ResSupIndicator.CCI
            val windowSize = loadParamValue(type, 0).toInt()
            return try {
                txtCCI.text = "CCI (" + windowSize + ")"
                CciValueIndicator(series, windowSize)
            } catch (e: Exception) {
                val windowSize_ = getDefaultValue(type, 0).toInt()
                txtCCI.text = ("CCI (" + windowSize_ + ")")
                CciValueIndicator(series, windowSize_)
            }
        }

        /**
         * MFI on the full bar series with a single stored window; the label and the indicator
         * always use the same window value.
         */
        fun createMfiIndicator(series: BarSeries, txtMFI: TextView): MfiIndicator {
            prefs = PreferenceManager.getDefaultSharedPreferences(App.context)
            val type = ResSupIndicator.MFI
            val windowSize = loadParamValue(type, 0).toInt()
            return try {
                txtMFI.text = "MFI (" + windowSize + ")"
                val typicalPrice = TypicalPriceIndicator(series, 0)
                MfiIndicator(series, windowSize)
            } catch (e: Exception) {
                val windowSize_ = getDefaultValue(type, 0).toInt()
                txtMFI.text = ("MFI (" + windowSize_ + ")")
                val typicalPrice = TypicalPriceIndicator(series, 0)
                MfiIndicator(series, windowSize_)
            }
        }

        /**
         * days, interval, chartType and adjust are captured when binding, so each later click
         * opens the dialog with those values even if the chart changed since. Rebind to refresh
         * them. btnSettings is the only non-null binding here.
         */
        fun bindChartSettingsButtons(
                context: Context,
                binding: ResSupFragment.ResSupBinding,
                days: Int,
                interval: Int,
                chartType: Int,
                adjust: Boolean,
                kFunction10: (Int, Int, Int, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit
        ) {
            try {
                binding.layoutSettings?.setOnClickListener { showChartSettingsDialog(context, days, interval, chartType, adjust, kFunction10) }
                binding.btnSettings.setOnClickListener { showChartSettingsDialog(context, days, interval, chartType, adjust, kFunction10) }
            } catch (e: Exception) {
            }
        }

        /**
         * Builds one row per parameter and then one row per color from the type's title arrays,
         * pre-filled from preferences or defaults. Confirm writes every row back to preferences,
         * closes the dialog and invokes kFunction0.
         */
        fun showIndicatorSettingsDialog(
                context: Context,
                type: ResSupIndicator,
                kFunction0: () -> Unit
        ) {
            // Rows are appended in order: all parameter rows first, then all color rows. Confirm
            // and reset rely on this, addressing color row i as layouts[paramTitles.size + i].
            val layouts = ArrayList<TableRow>()
            prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val dialog = Dialog(context, R.style.DialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_indicator_settings)
            dialog.setCancelable(true)
            Helpers.applyFontToViewGroup(dialog.findViewById<ViewGroup>(R.id.constraint_layout))

            val btnConfirm = dialog.findViewById<View>(R.id.btn_confirm) as Button
            // Child 1 of every row holds the input widget: a Spinner, an EditText or the color
            // container. A different row layout would break the casts below.
            btnConfirm.setOnClickListener {
                for (paramIndex in type.paramTitles.indices) {
                    val row =
                            layouts[paramIndex]
                    val paramValue: Float
                    paramValue = try {
                        // A parameter titled exactly "Source" is saved as the spinner position, so
                        // open/high/low/close are stored as 0.0 to 3.0.
                        if (type.paramTitles[paramIndex]
                                    .equals("Source")
                    ) (row.getChildAt(1) as Spinner).getSelectedItemPosition()
                            .toFloat() else java.lang.Float.valueOf(
                            (row.getChildAt(1) as EditText).getText()
                                    .toString()
                    )
                    } catch (e: NumberFormatException) {
                        // An unparsable or empty field ends the click here. Parameters earlier in
                        // the loop are already applied, colors are not saved, the dialog stays
                        // open and kFunction0 is not called. Example: with fields "14" and "",
                        // only the first is saved.
                        return@setOnClickListener
                    }
                    // Each parameter is written with its own edit and apply, so a partial save is
                    // possible as described above.
                    prefs.edit().putFloat(
                            "indicator_" + type.name + "_" + type.paramTitles[paramIndex],
                            paramValue
                    ).apply()
                }
                // The color is read back from the swatch background, which the color picker sets
                // through setBackgroundColor. That call stores a ColorDrawable, which the cast
                // relies on.
                for (colorIndex in type.colorTitles.indices) {
                    val row =
                            layouts[type.paramTitles.size + colorIndex]
                    // The color swatch is the first child of the row's color container
                    val colorValue = ((row.getChildAt(1) as ViewGroup).getChildAt(0)
                            .background as ColorDrawable).color
                    prefs.edit().putInt(
                            "indicator_" + type.name + "_" + type.colorTitles[colorIndex] + "_color",
                            colorValue
                    ).apply()
                }
                // Dismissing happens before the callback, so the caller rebuilds after the dialog
                // is gone, with preferences already applied in memory.
                dialog.dismiss()
                kFunction0.invoke()
            }
            val btnCancel = dialog.findViewById<View>(R.id.btn_cancel) as Button
            btnCancel.setOnClickListener { dialog.dismiss() }
            val txtReset = dialog.findViewById<View>(R.id.txt_reset) as TextView
            // Reset only refills the widgets with enum defaults. Nothing is written until Confirm,
            // so Cancel after Reset keeps the stored values.
            txtReset.setOnClickListener {
                for (paramIndex in type.paramTitles.indices) {
                    val layout = layouts[paramIndex]
                    val paramDefaultValue = type.paramValues[paramIndex]
                    if (type.paramTitles[paramIndex] == "Source") {
                        (layout.getChildAt(1) as Spinner).setSelection(paramDefaultValue.toInt())
                    } else {
                        (layout.getChildAt(1) as EditText).setText(paramDefaultValue.toString())
                    }
                }
                for (colorIndex in type.colorTitles.indices) {
                    val layout =
                            layouts[type.paramTitles.size + colorIndex]
                    (layout.getChildAt(1) as ViewGroup).getChildAt(0).setBackgroundColor(
                            type.colorValues[colorIndex]
                    )
                }
            }
            val txtTitle = dialog.findViewById<View>(R.id.txt_title) as TextView
            // The title is a fixed prefix followed by the enum constant's name, not a display
            // name.
            txtTitle.text = "تنظیمات " + type.name
            val tableSettings = dialog.findViewById<View>(R.id.table_settings) as TableLayout
            for (paramIndex in type.paramTitles.indices) {
                val paramName = type.paramTitles[paramIndex]
                val paramDefaultValue = type.paramValues[paramIndex]
                // This reads the preference directly rather than through loadParamValue, so
                // maxValue is not updated and a wrongly typed key would throw here.
                val paramValue = prefs.getFloat(
                        "indicator_" + type.name + "_" + paramName,
                        -1f
                )
                val row: TableRow
                // Source rows show a spinner at the stored index; every other parameter becomes a
                // numeric edit field.
                if (paramName == "Source")
                    row = createOhlcRow(
                            context, paramName,
                            (if (paramValue < 0) paramDefaultValue else paramValue).toInt()
                    ) else {
                    // Only PSAR fields accept decimals and keep a ".0" suffix; every other type
                    // gets an integer keyboard and whole-number display.
                    row = createNumberRow(
                            context,
                            paramName,
                            if (paramValue < 0) paramDefaultValue else paramValue,
                            type == ResSupIndicator.PSAR
                    )
                }
                tableSettings.addView(row)
                layouts.add(row)
            }
            for (colorIndex in type.colorTitles.indices) {
                val colorTitle = type.colorTitles[colorIndex]
                val colorDefaultValue = type.colorValues[colorIndex]
                val colorValue = prefs.getInt(
                        "indicator_" + type.name + "_" + colorTitle + "_color",
                        -1
                )
                // The -1 sentinel applies here as in getIndicatorColors, so a stored white shows
                // the default color instead.
                val row = createColorRow(
                        context, colorTitle,
                        if (colorValue == -1) colorDefaultValue else colorValue
                )
                tableSettings.addView(row)
                layouts.add(row)
            }
            // Font is applied after the rows are added so that the generated rows get it too; the
            // earlier call only covered the static layout.
            Helpers.applyFontToViewGroup(tableSettings)
            dialog.show()
        }

        /**
         * Shows the chart options dialog pre-filled from the passed values and the options_show_*
         * preferences. Confirm converts spinner positions back to values and passes ten arguments
         * to kFunction10; Cancel just closes.
         */
        fun showChartSettingsDialog(
                context: Context,
                selectedDays: Int,
                selectedInterval: Int,
                selectedChartType: Int,
                selectedAdjust: Boolean,
                kFunction10: (Int, Int, Int, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit
        ) {
            val spinnerTimeTitles = ArrayList<String>()
            prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val dialog = Dialog(context, R.style.DialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_chart_settings)
            dialog.setCancelable(true)
            Helpers.applyFontToViewGroup(dialog.findViewById<ViewGroup>(R.id.constraint_layout))
            val spinnerTime = dialog.findViewById<View>(R.id.spinner_time) as Spinner
            val spinnerDailyWeekly = dialog.findViewById<View>(R.id.spinner_daily_weekly) as Spinner
            val spinnerChartType = dialog.findViewById<View>(R.id.spinner_chart_type) as Spinner
            val spinnerAdjust = dialog.findViewById<View>(R.id.spinner_adjust) as Spinner
            val spinnerOptions = dialog.findViewById<View>(R.id.spinner_options) as Spinner
            val checkShowSupres = dialog.findViewById<View>(R.id.check_show_ressup) as CheckBox
            val checkShowSupresStatic = dialog.findViewById<View>(R.id.check_show_ressup_static) as CheckBox
            val checkShowVolume = dialog.findViewById<View>(R.id.check_show_volume) as CheckBox
            val checkShowLogarithmic = dialog.findViewById<View>(R.id.check_show_log) as CheckBox
            val checkShowFibLog = dialog.findViewById<View>(R.id.check_fib_log) as CheckBox
            val checkShowMarker = dialog.findViewById<View>(R.id.check_show_marker) as CheckBox
            val checkDefaultLandscape =
                    dialog.findViewById<View>(R.id.check_default_landscape) as CheckBox
            // Both label sets have seven entries in the same order, matching the 30 to 720 mapping
            // below. The set is chosen once from selectedInterval when the dialog opens.
            spinnerTime.adapter = StringSpinnerAdapter(
                    context, if (selectedInterval == 0) arrayOf(
                    "30 روز", "60 روز", "90 روز", "180 روز", "270 روز", "360 روز", "720 روز"
            ) else arrayOf(
                    "30 هفته",
                    "60 هفته",
                    "90 هفته",
                    "180 هفته",
                    "270 هفته",
                    "360 هفته",
                    "720 هفته"
            )
            )
            // selectedInterval is used directly as the position in this twelve-entry list and is
            // returned unchanged on confirm, so the caller's interval codes must match these
            // positions.
            spinnerDailyWeekly.adapter = StringSpinnerAdapter(
                    context, arrayOf(
                    "روزانه",
                    "هفتگی",
                    "30 ثانیه",
                    "1 دقیقه",
                    "5 دقیقه",
                    "10 دقیقه",
                    "15 دقیقه",
                    "30 دقیقه",
                    "45 دقیقه",
                    "1 ساعت",
                    "2 ساعت",
                    "4 ساعت"
            )
            )
            // The display order here is not the order of chart type codes; the two when blocks
            // below translate between them.
            spinnerChartType.adapter = StringSpinnerAdapter(
                    context, arrayOf(
                    "خطی (آخرین)", "خطی (پایانی)", "شمعی", "Heikin Ashi"
            )
            )
            spinnerAdjust.adapter = StringSpinnerAdapter(
                    context, arrayOf("تعدیل شده", "تعدیل نشده")
            )
            // The four keys 0 to 3 become the per-option preference suffixes used by the adapter.
            val optionTitles = SparseArray<String>()
            optionTitles.append(0, "حمایت و مقاومت")
            optionTitles.append(1, "حمایت و مقاومت استاتیک")
            optionTitles.append(2, "حجم معاملات")
            optionTitles.append(3, "نمودار لگاریتمی")
            // The change listener is a no-op, so whatever the adapter does with the options_show_
            // prefix is the only effect of toggling in this spinner.
            spinnerOptions.adapter = CheckBoxSpinnerAdapter(
                    context, optionTitles, "سایر", { _, _ -> }, "options_show_", true
            )
            // Days map to positions 0 to 6; an unknown value such as 45 selects position 0, which
            // confirm returns as 30.
            spinnerTime.setSelection(
                    when (selectedDays) {
                        30 -> 0
                        60 -> 1
                        90 -> 2
                        180 -> 3
                        270 -> 4
                        360 -> 5
                        720 -> 6
                        else -> 0
                    }
            )
            spinnerDailyWeekly.setSelection(selectedInterval)
            // Code to position: 0→2, 1→0, 2→1, 3→3. Confirm inverts it, so opening with code 0 and
            // confirming unchanged returns 0.
            spinnerChartType.setSelection(
                    when (selectedChartType) {
                        0 -> 2
                        1 -> 0
                        2 -> 1
                        3 -> 3
                        else -> 0
                    }
            )
            // Position 0 means adjusted, and confirm returns true exactly when position 0 is
            // selected.
            spinnerAdjust.setSelection(
                    when (selectedAdjust) {
                        true -> 0
                        false -> 1
                    }
            )
            // Only volume (options_show_2) defaults to checked. Keys 0..3 match optionTitles' keys
            // under the "options_show_" prefix passed to CheckBoxSpinnerAdapter.
            checkShowSupres.isChecked = prefs.getBoolean("options_show_0", false)
            checkShowSupresStatic.isChecked = prefs.getBoolean("options_show_1", false)
            checkShowVolume.isChecked = prefs.getBoolean("options_show_2", true)
            checkShowLogarithmic.isChecked = prefs.getBoolean("options_show_3", false)
            checkShowFibLog.isChecked = prefs.getBoolean("options_show_4", false)
            checkShowMarker.isChecked = prefs.getBoolean("options_show_7", false)
            checkDefaultLandscape.isChecked = prefs.getBoolean("options_show_6", false)
            // Fibonacci on log scale only applies to the logarithmic chart
            checkShowFibLog.isEnabled = checkShowLogarithmic.isChecked
            // The Fibonacci option is toggled live with the logarithmic checkbox; its checked
            // state is kept and still passed on confirm even while disabled.
            checkShowLogarithmic.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                checkShowFibLog.isEnabled = isChecked
            }
            val btnConfirm = dialog.findViewById<View>(R.id.btn_confirm) as Button
            btnConfirm.setOnClickListener {
                // Only the default-landscape flag is persisted here; the other checkbox values
                // reach the caller through the callback and are not written by this dialog.
                prefs.edit().putBoolean("options_show_6", checkDefaultLandscape.isChecked).apply()
                kFunction10.invoke(
                        when (spinnerTime.getSelectedItemPosition()) {
                            0 -> 30
                            1 -> 60
                            2 -> 90
                            3 -> 180
                            4 -> 270
                            5 -> 360
                            6 -> 720
                            else -> 30
                        },
                        spinnerDailyWeekly.getSelectedItemPosition(),
                        when (spinnerChartType.getSelectedItemPosition()) {
                            0 -> 1
                            1 -> 2
                            2 -> 0
                            3 -> 3
                            else -> 0
                        },
                        spinnerAdjust.getSelectedItemPosition() == 0,
                        checkShowSupres.isChecked,
                        checkShowSupresStatic.isChecked,
                        checkShowVolume.isChecked,
                        checkShowLogarithmic.isChecked,
                        checkShowFibLog.isChecked,
                        checkShowMarker.isChecked
                )
                dialog.dismiss()
            }
            val btnCancel = dialog.findViewById<View>(R.id.btn_cancel) as Button
            btnCancel.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }

        /**
         * Lets the user choose a color and, on Confirm only, paints it onto the given ImageView's
         * background. The indicator dialog later reads the color back from that view.
         */
        fun showColorPickerDialog(context: Context, initialColor: Int, imageView: ImageView) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val dialog = Dialog(context, R.style.DialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_color_picker)
            dialog.setCancelable(true)
            Helpers.applyFontToViewGroup(dialog.findViewById<ViewGroup>(R.id.constraint_layout))
            val picker = dialog.findViewById<ImageView>(R.id.img_color)
            // Starts at initialColor, so confirming without touching any control keeps the
            // original color.
            var selectedColor = initialColor
            val btnConfirm = dialog.findViewById<View>(R.id.btn_confirm) as Button
            btnConfirm.setOnClickListener {
                imageView.setBackgroundColor(selectedColor)
                dialog.dismiss()
            }
            val btnCancel = dialog.findViewById<View>(R.id.btn_cancel) as Button
            btnCancel.setOnClickListener { dialog.dismiss() }
            val seekBar = dialog.findViewById<GradientSeekBar>(R.id.gradientSeekBar1)
            // The Int passed to this listener is used as a color value: it becomes the pending
            // choice and the preview.
            seekBar.setColorChangeListener { _: Float, seekbarPosition: Int ->
                selectedColor = seekbarPosition
                picker.setBackgroundColor(seekbarPosition)
            }
            val seekbar2 = dialog.findViewById<GradientSeekBar>(R.id.gradientSeekBar2)
            seekbar2.setColorChangeListener { _: Float, color: Int ->
                selectedColor = color
                picker.setBackgroundColor(color)
            }
            val wheel = dialog.findViewById<ColorWheel>(R.id.colorWheel)
            // Both gradient bars start from initialColor, one fading toward black and one toward
            // white, before any listener has fired.
            wheel.setRgb(initialColor)
            seekBar.setColors(initialColor, Color.BLACK)
            seekbar2.setColors(initialColor, Color.WHITE)
            picker.setBackgroundColor(initialColor)
            // Picking on the wheel resets both gradient bars to run from the new hue, so later
            // seekbar moves shade that hue rather than the old one.
            wheel.setColorChangeListener { wheelPosition: Int ->
                selectedColor = wheelPosition
                seekBar.setColors(wheelPosition, Color.BLACK)
                seekbar2.setColors(wheelPosition, Color.WHITE)
                picker.setBackgroundColor(wheelPosition)
            }
            dialog.show()
        }

        /**
         * Three-column row of label, checkbox and empty spacer with an 8dp top margin, matching
         * the column layout of the other rows.
         */
        fun createCheckBoxRow(context: Context, text: String, enable: Boolean): TableRow {
            val row = TableRow(context)
            val params = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, Helpers.dpToPx(8), 0, 0)
            row.layoutParams = params
            row.gravity = Gravity.CENTER
            row.addView(createTextView(context, text))
            row.addView(createCheckBox(context, enable))
            row.addView(createTextView(context, ""))
            return row
        }

        /**
         * Color rows get a 32dp top margin, separating them from the 8dp-spaced parameter rows.
         * Child 1 is the color container that confirm and reset read.
         */
        fun createColorRow(context: Context, text: String, color: Int): TableRow {
            val row = TableRow(context)
            val params = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, Helpers.dpToPx(32), 0, 0)
            row.layoutParams = params
            row.gravity = Gravity.CENTER
            row.addView(createTextView(context, text))
            row.addView(createColorView(context, color))
            row.addView(createTextView(context, ""))
            return row
        }

        /**
         * The value is turned into text with Float.toString, for example 14.0f gives "14.0", and
         * createEditText strips the ".0" when isFloat is false.
         */
        fun createNumberRow(context: Context, text: String, value: Float, isFloat: Boolean = false): TableRow {
            val row = TableRow(context)
            val params = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, Helpers.dpToPx(8), 0, 0)
            row.layoutParams = params
            row.gravity = Gravity.CENTER
            row.addView(createTextView(context, text))
            row.addView(createEditText(context, value.toString(), isFloat))
            row.addView(createTextView(context, ""))
            return row
        }

        /**
         * Like a number row, but the text is passed as is with an integer input type; a value
         * ending in ".0" would still lose that suffix.
         */
        fun createTextRow(context: Context, text: String, value: String): TableRow {
            val row = TableRow(context)
            val params = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, Helpers.dpToPx(8), 0, 0)
            row.layoutParams = params
            row.gravity = Gravity.CENTER
            row.addView(createTextView(context, text))
            row.addView(createEditText(context, value, false))
            row.addView(createTextView(context, ""))
            return row
        }

        /**
         * Decimal edit field plus a checkbox in the third column, with a 32dp top margin.
         */
        fun createNumberCheckRow(context: Context, text: String, value: Float, enabel: Boolean): TableRow {
            val row = TableRow(context)
            val params = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, Helpers.dpToPx(32), 0, 0)
            row.layoutParams = params
            row.gravity = Gravity.CENTER
            row.addView(createTextView(context, text))
            row.addView(createEditText(context, value.toString(), true))
            row.addView(createCheckBox(context, enabel))
            return row
        }

        /**
         * Decimal edit field plus a clickable color swatch in the third column, with a 32dp top
         * margin.
         */
        fun createNumberColorRow(context: Context, text: String, value: Float, color: Int): TableRow {
            val row = TableRow(context)
            val params = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, Helpers.dpToPx(32), 0, 0)
            row.layoutParams = params
            row.gravity = Gravity.CENTER
            row.addView(createTextView(context, text))
            row.addView(createEditText(context, value.toString(), true))
            row.addView(createColorView(context, color))
            return row
        }

        /**
         * The four labels are in the same order as getPriceName, so the spinner position equals
         * the stored source index.
         */
        fun createOhlcRow(context: Context, text: String, value: Int): TableRow {
            return createSpinnerRow(context, text, value, arrayOf("open", "high", "low", "close"))
        }

        /**
         * Label, spinner of the given strings, then an empty spacer. Child 1 is the Spinner that
         * the indicator dialog casts and reads.
         */
        fun createSpinnerRow(context: Context, text: String, value: Int, array: Array<String>): TableRow {
            val row = TableRow(context)
            val params = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, Helpers.dpToPx(8), 0, 0)
            row.layoutParams = params
            row.gravity = Gravity.CENTER
            row.addView(createTextView(context, text))
            val spinner = Spinner(context)
            val spinnerParams = TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT)
            spinnerParams.setMargins(Helpers.dpToPx(8), 0, 0, 0)
            spinner.layoutParams = spinnerParams
            spinner.gravity = Gravity.CENTER
            spinner.adapter = StringSpinnerAdapter(context, array)
            // Selection is set after the adapter so that the position refers to the supplied
            // array; it must lie within that array's size.
            spinner.setSelection(value)
            row.addView(spinner)
            row.addView(createTextView(context, ""))
            return row
        }

        /**
         * Checkbox with an 8dp start margin, pre-checked from the argument.
         */
        private fun createCheckBox(context: Context, checked: Boolean): CheckBox {
            val checkBox = CheckBox(context)
            val params = TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT)
            params.setMargins(Helpers.dpToPx(8), 0, 0, 0)
            checkBox.layoutParams = params
            checkBox.gravity = Gravity.CENTER
            checkBox.isChecked = checked
            return checkBox
        }

        /**
         * Wraps a 20dp square swatch in an 8dp-padded RelativeLayout. The indicator dialog expects
         * the swatch to be the container's child 0.
         */
        private fun createColorView(context: Context, color: Int): RelativeLayout {
            val container = RelativeLayout(context)
            val containerPadding = Helpers.dpToPx(8)
            container.setPadding(containerPadding, containerPadding, containerPadding, containerPadding)
            val colorView = ImageView(context)
            val params = TableRow.LayoutParams(Helpers.dpToPx(20), Helpers.dpToPx(20))
            params.setMargins(Helpers.dpToPx(8), 0, 0, 0)
            colorView.layoutParams = params
            colorView.setBackgroundColor(color)
            val colorPadding = Helpers.dpToPx(8)
            colorView.setPadding(colorPadding, colorPadding, colorPadding, colorPadding)
            // The picker always opens with the color this row was created with, not the swatch's
            // current color, while confirm writes back to this same swatch.
            colorView.setOnClickListener { showColorPickerDialog(context, color, colorView) }
            container.addView(colorView)
            return container
        }

        /**
         * Grey, centered edit field with an 8dp start margin, sized to whole pixels.
         */
        private fun createEditText(context: Context, text: String, isFloat: Boolean): EditText {
            val editText = EditText(context)
            val params = TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT)
            params.setMargins(Helpers.dpToPx(8), 0, 0, 0)
            editText.layoutParams = params
            editText.gravity = Gravity.CENTER
            editText.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray2))
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            // Sets 11sp, then reapplies the resulting pixel size rounded down. For example,
            // 28.875px at a 2.625 density and normal font scale becomes 28px.
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, floor(editText.textSize))
            editText.setText(text)
            // Whole-number parameters are shown without the trailing ".0"
            if (!isFloat && text.endsWith(".0")) {
                editText.setText(text.substring(0, text.length - 2))
            }
            // Decimal input is allowed only when isFloat is true; neither input type allows a
            // minus sign, so negative values cannot be typed.
            editText.inputType = if (isFloat) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL else InputType.TYPE_CLASS_NUMBER
            return editText
        }

        /**
         * Left-aligned grey label, 11sp rounded down to whole pixels like the edit field; an empty
         * text serves as the spacer column.
         */
        private fun createTextView(context: Context, text: String): TextView {
            val textView = TextView(context)
            textView.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT)
            textView.gravity = Gravity.LEFT
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray2))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, floor(textView.textSize))
            textView.text = text
            return textView
        }
    }

}
