/*
 * Lookup table that turns each IndicatorType ordinal into a fixed case number from 1 to 27, so a
 * switch can branch on small constants. The table is built once when the class is initialised.
 * Case numbers follow the order of the assignments below, not the enum's ordinals. Any slot that
 * is never assigned stays 0, which matches no case number.
 */
package ir.tapsell.plus;

public abstract class IndicatorTypeSwitchMap {
    /**
     * Sized from values() at run time, so the table has exactly one slot per constant of the enum
     * that is loaded, whatever ordinals those constants carry.
     */
    public static final int[] $SwitchMap$ir$tapsell$plus$IndicatorType = new int[IndicatorType.values().length];

    static {
        // Each constant gets its own try block, so a constant that is missing at run time only
        // leaves its own slot at 0 and does not stop class initialisation or the later
        // assignments. For example, if RSI has ordinal 4, slot 4 holds 1 and a switch on it takes
        // the first case.
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.RSI.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.MFI.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.CCI.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.VOLUME.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.WILLIAMSR.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.MOMENTUM.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.WMA.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.PSAR.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.EMA.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.SMA.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.SUPERTREND.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.TEMA.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.KELTNER.ordinal()] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.BB.ordinal()] = 14;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.AROON.ordinal()] = 15;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.ADX.ordinal()] = 16;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.PIVOTPOINTS.ordinal()] = 17;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.STRATEGY.ordinal()] = 18;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.EVENTS.ordinal()] = 19;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.AO.ordinal()] = 20;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.AC.ordinal()] = 21;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.MACD.ordinal()] = 22;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.SMI.ordinal()] = 23;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.TSI.ordinal()] = 24;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.STOCHASTIC.ordinal()] = 25;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.STOCHRSI.ordinal()] = 26;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Last assignment; 27 is the highest case number, and any IndicatorType constant not
            // named in this block keeps the default 0.
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.ICHI.ordinal()] = 27;
        } catch (NoSuchFieldError unused) {
        }
    }
}
