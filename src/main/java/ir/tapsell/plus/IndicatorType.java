/*
 * Lists chart indicators. Each has up to four integer parameters and three flags: whether it draws
 * on the price chart, whether its range is constant, and whether it can be selected. Each also
 * carries mutable styling, such as line colours, widths and hide flags, and bar and area settings.
 * The constructors all end in the seven-argument one, but two of them place their float arguments
 * in line widths. prepareViewParams overwrites the styling defaults for each indicator.
 * getFilterValue, getFilterName and getParams map each constant to its filter code, display name
 * and parameter list.
 */
package ir.tapsell.plus;

public enum IndicatorType {
    /**
     * The arguments are p1 to p4, then showInPriceChart and hasConstantRange. For example, ICHI
     * stores 9, 26, 52 and 26 and draws on the price chart.
     */
    EVENTS(0, 0, 0, 0, true, false),
    STRATEGY(0, 0, 0, 0, true, false),
    TIME(0, 0, 0, 0, false, false),
    VOLUME(20, 0, 0, 0, true, false),
    ADX(14, 14, 0, 0, false, true),
    AROON(14, 0, 0, 0, false, true),
    MOMENTUM(10, 0, 0, 0, false, false),
    STOCHASTIC(14, 1, 3, 0, false, false),
    STOCHRSI(14, 14, 3, 3, false, true),
    TEMA(9, 0, 0, 0, true, true),
    WMA(9, 0, 0, 0, true, false),
    SMA(7, 0, 0, 0, true, false),
    EMA(9, 0, 0, 0, true, false),
    /**
     * This uses the three-float constructor, so p1 to p4 stay 0. The values go to the widths
     * instead: line2Width 0.02, line3Width 0.02, line4Width 0.2.
     */
    PSAR(0.02f, 0.02f, 0.2f),
    /**
     * All three arguments are ints, so Java picks the more specific (int, float, int) constructor.
     * BB gets p1=20, line5Width=2 and p2=0.
     */
    BB(20, 2, 0),
    KELTNER(20, 2, 10),
    ICHI(9, 26, 52, 26, true, false),
    AO(5, 34, 0, 0, false, false),
    TSI(25, 13, 13, 0, false, true),
    RSI(14, 14, 0, 0, false, true),
    CCI(20, 20, 0, 0, false, true),
    MACD(12, 26, 9, 0, false, false),
    WILLIAMSR(14, 0, 0, 0, false, true),
    /**
     * This is the only constant that passes isSelectable false.
     */
    PIVOTPOINTS(3, 7, 0, 0, true, false, false),
    MFI(14, 14, 0, 0, false, true),
    SMI(5, 3, 0, 0, false, false),
    AC(34, 5, 0, 0, false, false),
    SUPERTREND(10, 3f, 0),

    ;

    /**
     * Constants are shared singletons, so these writes affect every user of the constant. Fields
     * that a case leaves alone keep their current values. TIME has no case and is left unchanged.
     */
    public void prepareViewParams() {
        switch (this) {
            case CCI:
            case MFI:
            case RSI:
                // Nothing in this enum ever sets line2Hide back to false.
                line2Hide = true;
                line1Width = 1;
                line1Color = IndicatorColors.lineAlternate;
                break;
            case VOLUME:
            case WILLIAMSR:
            case MOMENTUM:
            case WMA:
                line1Width = 1;
                line1Color = IndicatorColors.lineAlternate;
                break;
            case PSAR:
                line1Width = 2;
                line1Color = IndicatorColors.line1Default;
                break;
            case SMA:
                line1Width = 1;
                line1Color = IndicatorColors.line5Default;
                break;
            case EMA:
                line1Width = 1;
                line1Color = IndicatorColors.line1Default;
                break;
            case TEMA:
                line1Width = 1;
                line1Color = IndicatorColors.highlight;
                break;
            case SUPERTREND:
                line1Width = 1;
                line1Color = IndicatorColors.lineAlternate;
                line2Width = 1;
                line2Color = IndicatorColors.line3Default;
                line3Width = 1;
                line3Color = IndicatorColors.highlight;
                break;
            case BB:
                line1Width = 1;
                line2Width = 1;
                line3Width = 1;
                line1Color = line3Color = IndicatorColors.line5Default;
                line2Color = IndicatorColors.line4Default;
                break;
            case KELTNER:
                line1Width = 1;
                line2Width = 1;
                line3Width = 1;
                line1Color = line2Color = line3Color = IndicatorColors.line1Default;
                break;
            case SMI:
            case TSI:
            case STOCHASTIC:
            case STOCHRSI:
                line1Width = 1;
                line2Width = 1;
                line1Color = IndicatorColors.line1Default;
                line2Color = IndicatorColors.line4Default;
                break;
            case AROON:
                line1Width = 1;
                line2Width = 1;
                line1Color = IndicatorColors.accent;
                line2Color = IndicatorColors.line1Default;
                break;
            case ADX:
                line1Width = 1.5f;
                line2Width = 1;
                line3Width = 1;
                line1Color = IndicatorColors.line4Default;
                line2Color = IndicatorColors.accent;
                line3Color = IndicatorColors.line1Default;
                break;
            case ICHI:
                line1Width = 1;
                line2Width = 1;
                line3Width = 1;
                line4Width = 1;
                line5Width = 1;
                line1Color = IndicatorColors.line2Default;
                line2Color = IndicatorColors.highlight;
                line3Color = IndicatorColors.line4Default;
                line4Color = IndicatorColors.line3Default;
                line5Color = IndicatorColors.line5Default;
                areaColorP = IndicatorColors.positiveArea;
                areaColorN = IndicatorColors.negativeArea;
                break;
            case AO:
            case AC:
                // AO and AC set no line widths, so theirs keep the earlier values.
                barWidth = 0.6f;
                line1Color = IndicatorColors.highlight;
                line2Color = IndicatorColors.line3Default;
                break;
            case MACD:
                line1Width = 1;
                line2Width = 1;
                barWidth = 0.6f;
                line1Color = IndicatorColors.line1Default;
                line2Color = IndicatorColors.line4Default;
                barColor = IndicatorColors.line2Default;
                line3Color = IndicatorColors.positiveArea;
                line4Color = IndicatorColors.negativeArea;
                line5Color = IndicatorColors.line4Default;
                break;
            case PIVOTPOINTS:
                line1Width = 1;
                line1Color = IndicatorColors.line2Default;
                line2Color = IndicatorColors.lineAlternate;
                line3Color = IndicatorColors.line4Default;
                break;
            case EVENTS:
            case STRATEGY:
                line1Width = 3;
                line2Width = 3;
                line1Color = IndicatorColors.line5Default;
                line2Color = IndicatorColors.line3Default;
                break;
        }
    }

    /**
     * The parameters a filter series takes (FilterType.p1..p4, in order): their titles and
     * default values. A last title containing "Source" is the price the series reads
     * (FilterType.priceType, a PriceSource code) rather than a number. CalcType uses it too.
     */
    public static final class FilterParams {
        public final String[] paramTitles;
        public final Float[] paramValues;

        /**
         * getParams always passes arrays of equal length, and each title pairs with the value at
         * the same index.
         */
        public FilterParams(String[] paramTitles, Float[] paramValues) {
            this.paramTitles = paramTitles;
            this.paramValues = paramValues;
        }
    }

    /**
     * The code of this indicator as a filter series (CallFilterModel.FilterType.type), or -1 for
     * those that are no filter. 1 (SMA) and 2 (RSI) are the server's codes; the others are the
     * filter catalogue's further codes (10 and 11 are the price filters, 3 the volume).
     */
    public int getFilterValue() {
        // Constants without a case, such as AROON or ICHI, return -1.
        switch (this) {
            case SMA: return 1;
            case RSI: return 2;
            case EMA: return 4;
            case WMA: return 5;
            case TEMA: return 6;
            case MACD: return 7;
            case STOCHASTIC: return 8;
            case CCI: return 9;
            case MFI: return 12;
            case WILLIAMSR: return 13;
            case ADX: return 14;
            case MOMENTUM: return 15;
            default: return -1;
        }
    }

    /** The name a filter condition shows for this indicator. */
    public String getFilterName() {
        // Other constants fall back to name(). For example, RSI gives "RSI".
        switch (this) {
            case STOCHASTIC: return "Stochastic";
            case WILLIAMSR: return "Williams %R";
            case MOMENTUM: return "Momentum";
            default: return name();
        }
    }

    /** The filter parameters (FilterType.p1..p4, then the price source), with the defaults above. */
    public FilterParams getParams() {
        switch (this) {
            case SMA:
            case RSI:
            case EMA:
            case WMA:
            case TEMA:
            case MOMENTUM:
                // The last slot is the Source, and it defaults to 50 in every branch that has one.
                // For example, SMA gives titles {"Length","Source"} and values {7, 50}.
                return new FilterParams(new String[]{"Length", "Source"}, new Float[]{(float) p1, 50f});
            case MACD:
                return new FilterParams(new String[]{"Fast Length", "Slow Length", "Signal Smoothing", "Source"}, new Float[]{(float) p1, (float) p2, (float) p3, 50f});
            case STOCHASTIC:
                return new FilterParams(new String[]{"%K Length", "%K Smoothing", "%D Smoothing"}, new Float[]{(float) p1, (float) p2, (float) p3});
            case ADX:
                return new FilterParams(new String[]{"DI Length", "ADX Smoothing"}, new Float[]{(float) p1, (float) p2});
            default:
                // For example, CCI gives {"Length"} with {20}, and PSAR gives {"Length"} with {0}.
                return new FilterParams(new String[]{"Length"}, new Float[]{(float) p1});
        }
    }

    /**
     * These are the integer parameters in constructor order, with 0 where unused. PSAR's are all
     * 0.
     */
    public int p1;
    public int p2;
    public int p3;
    public int p4;

    public int barColor = IndicatorColors.barDefault;

    public float barWidth = 0.5f;

    public int line1Color = IndicatorColors.line1Default;
    public int line2Color = IndicatorColors.line2Default;
    public int line3Color = IndicatorColors.line3Default;
    public int line4Color = IndicatorColors.line4Default;
    public int line5Color = IndicatorColors.line5Default;

    public float line1Width = 1;
    public float line2Width = 1;
    public float line3Width = 1;
    public float line4Width = 1;
    public float line5Width = 1;

    /**
     * Of these flags, only line2Hide is ever changed here, by prepareViewParams.
     */
    public boolean line1Hide = false;
    public boolean line2Hide = false;
    public boolean line3Hide = false;
    public boolean line4Hide = false;
    public boolean line5Hide = false;

    public int limitLinesAreaColor = IndicatorColors.areaDefault;
    public int limitLineColor = IndicatorColors.line3Default;
    public float limitLineWidth = 0.8f;

    public int areaColorP = IndicatorColors.areaDefault;
    public int areaColorN = IndicatorColors.areaDefault;

    public boolean showInPriceChart;
    public boolean isSelectable;
    public boolean hasConstRange;

    /**
     * The call to this(...) finishes first, including the field initializers. So these assignments
     * are not reset to the default width of 1.
     */
    IndicatorType(float p1, float p2, float p3) {
        this(0, 0, 0, 0, true, false);
        this.line2Width = p1;
        this.line3Width = p2;
        this.line4Width = p3;
    }


    /**
     * The second argument goes to line5Width and the third becomes p2. For example, KELTNER(20, 2,
     * 10) gives p1=20 and p2=10.
     */
    IndicatorType(int p1, float line5Width, int p2) {
        this(p1, p2, 0, 0, true, false);
        this.line5Width = line5Width;
    }

    IndicatorType(int p1, int p2, int p3, int p4, boolean showInPriceChart, boolean hasConstantRange) {
        this(p1, p2, p3, p4, showInPriceChart, hasConstantRange, true);
    }

    /**
     * Every other constructor path passes isSelectable true.
     */
    IndicatorType(int p1, int p2, int p3, int p4, boolean showInPriceChart, boolean hasConstantRange, boolean isSelectable) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.showInPriceChart = showInPriceChart;
        this.isSelectable = isSelectable;
        this.hasConstRange = hasConstantRange;
    }

}
