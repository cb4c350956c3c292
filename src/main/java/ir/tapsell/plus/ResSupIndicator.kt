package ir.tapsell.plus

import android.graphics.Color

/**
 * The indicators of the resistance/support chart (ResSupSettings): the titles and default values
 * of their parameters ("Source" is an index into open, high, low, close) and the titles and
 * default colours of their lines. Saved values live in the preferences under
 * "indicator_<name>_<title>" and "indicator_<name>_<title>_color".
 */
enum class ResSupIndicator(
    val paramTitles: Array<String>,
    val paramValues: Array<Float>,
    val colorTitles: Array<String>,
    val colorValues: Array<Int>
) {
    ADX(arrayOf("DI Length", "ADX Smoothing"), arrayOf(14f, 14f),
        arrayOf("ADX", "+DI", "-DI"), arrayOf(Color.rgb(255, 152, 0), Color.rgb(76, 175, 80), Color.rgb(244, 67, 54))),
    MOM(arrayOf("Length", "Source"), arrayOf(10f, 3f), arrayOf("Momentum"), arrayOf(Color.rgb(33, 150, 243))),
    BB(arrayOf("Length", "StdDev", "Source"), arrayOf(20f, 2f, 3f),
        arrayOf("Basis", "Upper", "Lower"), arrayOf(Color.rgb(255, 152, 0), Color.rgb(33, 150, 243), Color.rgb(33, 150, 243))),
    PSAR(arrayOf("Start", "Increment", "Maximum"), arrayOf(0.02f, 0.02f, 0.2f), arrayOf("PSAR"), arrayOf(Color.rgb(156, 39, 176))),
    CCI(arrayOf("Length"), arrayOf(20f), arrayOf("CCI"), arrayOf(Color.rgb(0, 150, 136))),
    RSI(arrayOf("Length", "Source"), arrayOf(14f, 3f), arrayOf("RSI"), arrayOf(Color.rgb(103, 58, 183))),
    Ichimoku(arrayOf("Conversion Line", "Base Line", "Lagging Span 2", "Displacement"), arrayOf(9f, 26f, 52f, 26f),
        arrayOf("Conversion Line", "Base Line", "Leading Span A", "Leading Span B", "Lagging Span"),
        arrayOf(Color.rgb(33, 150, 243), Color.rgb(244, 67, 54), Color.rgb(76, 175, 80), Color.rgb(255, 82, 82), Color.rgb(121, 85, 72))),
    Stochastic(arrayOf("%K Length", "%K Smoothing", "%D Smoothing"), arrayOf(14f, 1f, 3f),
        arrayOf("%K", "%D"), arrayOf(Color.rgb(33, 150, 243), Color.rgb(255, 152, 0))),
    MACD(arrayOf("Fast Length", "Slow Length", "Source", "Signal Smoothing"), arrayOf(12f, 26f, 3f, 9f),
        arrayOf("MACD", "Signal"), arrayOf(Color.rgb(33, 150, 243), Color.rgb(255, 152, 0))),
    StochRSI(arrayOf("RSI Length", "Stochastic Length", "%K", "%D", "Source"), arrayOf(14f, 14f, 3f, 3f, 3f),
        arrayOf("%K", "%D"), arrayOf(Color.rgb(33, 150, 243), Color.rgb(255, 152, 0))),
    EMA(arrayOf("Length", "Source"), arrayOf(9f, 3f), arrayOf("EMA"), arrayOf(Color.rgb(255, 193, 7))),
    Williams(arrayOf("Length"), arrayOf(14f), arrayOf("%R"), arrayOf(Color.rgb(63, 81, 181))),
    SMA(arrayOf("Length", "Source"), arrayOf(9f, 3f), arrayOf("SMA"), arrayOf(Color.rgb(233, 30, 99))),
    MFI(arrayOf("Length"), arrayOf(14f), arrayOf("MFI"), arrayOf(Color.rgb(0, 188, 212))),
    TEMA(arrayOf("Length"), arrayOf(9f), arrayOf("TEMA"), arrayOf(Color.rgb(139, 195, 74)))
}
