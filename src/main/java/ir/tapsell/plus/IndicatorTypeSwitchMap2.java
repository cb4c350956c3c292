/*
 * Assigns each IndicatorType constant a fixed case number from 1 to 28, stored in an array indexed
 * by the constant's ordinal. A switch written against this table selects branches by these numbers
 * rather than by ordinals. The case numbers therefore depend only on the order of the assignments
 * below, not on the order in which IndicatorType declares its constants.
 */
package ir.tapsell.plus;

public abstract class IndicatorTypeSwitchMap2 {
    /**
     * The array length is the number of IndicatorType constants at class initialisation. Slots for
     * any constant not assigned below keep Java's default of 0, which matches no case label 1 to
     * 28.
     */
    public static final int[] $SwitchMap$ir$tapsell$plus$IndicatorType =
            new int[IndicatorType.values().length];

    static {
        // Each assignment has its own guard. If a constant is missing at runtime, the
        // NoSuchFieldError is swallowed, its slot stays 0, and the following constants are still
        // mapped.
        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.STOCHASTIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.STOCHRSI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.MFI.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.ADX.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.WILLIAMSR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.CCI.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.RSI.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.TSI.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.VOLUME.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.TIME.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.ICHI.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.MACD.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }

        try {
            // For example, the slot at PIVOTPOINTS' ordinal holds 13, so a switch on
            // table[type.ordinal()] takes case 13 wherever PIVOTPOINTS sits in the enum.
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.PIVOTPOINTS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.SMI.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.AROON.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.KELTNER.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.BB.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.STRATEGY.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.EVENTS.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.SUPERTREND.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.MOMENTUM.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.TEMA.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.SMA.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.EMA.ordinal()] = 24;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.WMA.ordinal()] = 25;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.PSAR.ordinal()] = 26;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.AO.ordinal()] = 27;
        } catch (NoSuchFieldError e) {
        }

        try {
            // AC takes the last number, 28. The numbers run from 1 to 28 without gaps or repeats,
            // so each case label matches exactly one constant.
            $SwitchMap$ir$tapsell$plus$IndicatorType[IndicatorType.AC.ordinal()] = 28;
        } catch (NoSuchFieldError e) {
        }

    }
}
