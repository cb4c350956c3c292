/*
 * Builds fifty-four `ChartMath` presets once, in declaration order, when the class is initialized,
 * and provides three static helpers that read a `DataPoint`'s `isDark` or `variant`. Fifty-three
 * presets go through `ChartMath.create` with four slots, filled from the front with lambda objects
 * and padded with null. `PRESET_49` calls the eight-argument constructor instead. Every field is
 * static final and no method writes state, so `pickTable` returns the same two objects on every
 * call. `computeScale` uses only `ChartMath` tone helpers and `ViewingConditions`.
 */
package ir.tapsell.plus;

import androidx.annotation.RestrictTo;

/**
 * `RestrictTo` with `LIBRARY_GROUP` is an AndroidX annotation checked by lint; the runtime does
 * not enforce it.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ResizeUtils {

    /**
     * Presets with two lambdas leave the last two slots null. `PRESET_12` is the first with three,
     * and `PRESET_20` the first with four.
     */
    public static final ChartMath PRESET_1 =
            ChartMath.create(
                    new SchemeLambdas(8),
                    new ToneLambdas(11),
                    null,
                    null);

    /**
     * A single preset can mix lambda classes; here one `ToneLambdas` comes first and two
     * `PaletteLambdas` follow.
     */
    public static final ChartMath PRESET_2 =
            ChartMath.create(
                    new ToneLambdas(23),
                    new PaletteLambdas(4),
                    new PaletteLambdas(16),
                    null
            );

    public static final ChartMath PRESET_3 =
            ChartMath.create(
                    new PaletteLambdas(28),
                    new SchemeLambdas(18),
                    null,
                    null
            );

    public static final ChartMath PRESET_4 =
            ChartMath.create(
                    new ColorLambdas(1),
                    new ColorLambdas(13),
                    null,
                    null
            );

    public static final ChartMath PRESET_5 =
            ChartMath.create(
                    new ColorLambdas(23),
                    new ColorLambdas(0),
                    null,
                    null
            );

    public static final ChartMath PRESET_6 =
            ChartMath.create(
                    new RoleLambdas(3),
                    new RoleLambdas(10),
                    null,
                    null
            );

    public static final ChartMath PRESET_7 =
            ChartMath.create(
                    new RoleLambdas(21),
                    new ToneLambdas(3),
                    null,
                    null
            );

    public static final ChartMath PRESET_8 =
            ChartMath.create(
                    new ToneLambdas(6),
                    new ToneLambdas(7),
                    null,
                    null
            );

    public static final ChartMath PRESET_9 =
            ChartMath.create(
                    new ToneLambdas(8),
                    new ToneLambdas(9),
                    null,
                    null
            );

    public static final ChartMath PRESET_10 =
            ChartMath.create(
                    new ToneLambdas(10),
                    new ToneLambdas(12),
                    null,
                    null
            );

    public static final ChartMath PRESET_11 =
            ChartMath.create(
                    new ToneLambdas(13),
                    new ToneLambdas(14),
                    null,
                    null
            );

    /**
     * A third slot is filled here, and the fourth is still null.
     */
    public static final ChartMath PRESET_12 =
            ChartMath.create(
                    new ToneLambdas(15),
                    new ToneLambdas(17),
                    new ToneLambdas(18),
                    null
            );

    public static final ChartMath PRESET_13 =
            ChartMath.create(
                    new ToneLambdas(19),
                    new ToneLambdas(20),
                    new ToneLambdas(21),
                    null
            );

    public static final ChartMath PRESET_14 =
            ChartMath.create(
                    new ToneLambdas(22),
                    new ToneLambdas(24),
                    null,
                    null
            );

    public static final ChartMath PRESET_15 =
            ChartMath.create(
                    new ToneLambdas(25),
                    new ToneLambdas(26),
                    new ToneLambdas(28),
                    null
            );

    public static final ChartMath PRESET_16 =
            ChartMath.create(
                    new ToneLambdas(29),
                    new PaletteLambdas(0),
                    new PaletteLambdas(1),
                    null
            );

    /**
     * `ColorLambdas(22)` sits in the second slot here, as it does in `PRESET_36`, `PRESET_40` and
     * `PRESET_44`.
     */
    public static final ChartMath PRESET_17 =
            ChartMath.create(
                    new PaletteLambdas(2),
                    new ColorLambdas(22),
                    new PaletteLambdas(3),
                    null
            );

    public static final ChartMath PRESET_18 =
            ChartMath.create(
                    new PaletteLambdas(5),
                    new PaletteLambdas(6),
                    new PaletteLambdas(7),
                    null
            );

    public static final ChartMath PRESET_19 =
            ChartMath.create(
                    new PaletteLambdas(9),
                    new PaletteLambdas(10),
                    new PaletteLambdas(11),
                    null
            );

    /**
     * Of the presets built by `create`, only `PRESET_20`, `PRESET_25`, `PRESET_29` and `PRESET_33`
     * fill all four slots.
     */
    public static final ChartMath PRESET_20 = ChartMath.create(
            new PaletteLambdas(12),
            new PaletteLambdas(13),
            new PaletteLambdas(14),
            new PaletteLambdas(15));


    public static final ChartMath PRESET_21 =
            ChartMath.create(
                    new PaletteLambdas(17),
                    new PaletteLambdas(18),
                    new PaletteLambdas(20),
                    null
            );

    public static final ChartMath PRESET_22 =
            ChartMath.create(
                    new PaletteLambdas(21),
                    new PaletteLambdas(22),
                    new PaletteLambdas(23),
                    null
            );

    public static final ChartMath PRESET_23 =
            ChartMath.create(
                    new PaletteLambdas(24),
                    new PaletteLambdas(25),
                    new PaletteLambdas(26),
                    null
            );

    public static final ChartMath PRESET_24 =
            ChartMath.create(
                    new PaletteLambdas(27),
                    new PaletteLambdas(29),
                    new SchemeLambdas(9),
                    null
            );

    public static final ChartMath PRESET_25 =
            ChartMath.create(
                    new SchemeLambdas(10),
                    new SchemeLambdas(11),
                    new SchemeLambdas(12),
                    new SchemeLambdas(13));

    public static final ChartMath PRESET_26 =
            ChartMath.create(
                    new SchemeLambdas(14),
                    new SchemeLambdas(15),
                    new SchemeLambdas(16),
                    null
            );

    public static final ChartMath PRESET_27 =
            ChartMath.create(
                    new SchemeLambdas(17),
                    new SchemeLambdas(20),
                    new SchemeLambdas(21),
                    null
            );

    public static final ChartMath PRESET_28 =
            ChartMath.create(
                    new SchemeLambdas(22),
                    new SchemeLambdas(23),
                    new SchemeLambdas(24),
                    null
            );

    public static final ChartMath PRESET_29 = ChartMath.create(
            new SchemeLambdas(25),
            new SchemeLambdas(26),
            new SchemeLambdas(27),
            new SchemeLambdas(28));

    public static final ChartMath PRESET_30 =
            ChartMath.create(
                    new SchemeLambdas(29),
                    new ColorLambdas(2),
                    new ColorLambdas(3),
                    null
            );

    public static final ChartMath PRESET_31 =
            ChartMath.create(
                    new ColorLambdas(4),
                    new ColorLambdas(5),
                    new ColorLambdas(6),
                    null
            );

    public static final ChartMath PRESET_32 =
            ChartMath.create(
                    new ColorLambdas(7),
                    new ColorLambdas(8),
                    new ColorLambdas(9),
                    null
            );

    public static final ChartMath PRESET_33 = ChartMath.create(
            new ColorLambdas(10),
            new ColorLambdas(12),
            new ColorLambdas(14),
            new ColorLambdas(15));

    public static final ChartMath PRESET_34 =
            ChartMath.create(
                    new ColorLambdas(16),
                    new ColorLambdas(17),
                    new ColorLambdas(18),
                    null
            );

    /**
     * From here to `PRESET_46`, the second argument cycles through `ContrastLambdas(0)`,
     * `ColorLambdas(22)`, `RoleLambdas(24)` and `ToneLambdas(27)`, four presets per round. Each
     * `new` makes a separate object, so these entries share an index but are never the same
     * reference.
     */
    public static final ChartMath PRESET_35 =
            ChartMath.create(
                    new ColorLambdas(19),
                    new ContrastLambdas(0),
                    new ColorLambdas(20),
                    null
            );

    public static final ChartMath PRESET_36 =
            ChartMath.create(
                    new ColorLambdas(21),
                    new ColorLambdas(22),
                    new RoleLambdas(2),
                    null
            );

    public static final ChartMath PRESET_37 =
            ChartMath.create(
                    new RoleLambdas(13),
                    new RoleLambdas(24),
                    new ToneLambdas(5),
                    null
            );

    public static final ChartMath PRESET_38 =
            ChartMath.create(
                    new ToneLambdas(16),
                    new ToneLambdas(27),
                    new PaletteLambdas(8),
                    null
            );

    public static final ChartMath PRESET_39 =
            ChartMath.create(
                    new PaletteLambdas(19),
                    new ContrastLambdas(0),
                    new SchemeLambdas(19),
                    null
            );

    public static final ChartMath PRESET_40 =
            ChartMath.create(
                    new ColorLambdas(11),
                    new ColorLambdas(22),
                    new ColorLambdas(26),
                    null
            );

    public static final ChartMath PRESET_41 =
            ChartMath.create(
                    new ColorLambdas(27),
                    new RoleLambdas(24),
                    new ColorLambdas(28),
                    null
            );

    public static final ChartMath PRESET_42 =
            ChartMath.create(
                    new ColorLambdas(29),
                    new ToneLambdas(27),
                    new RoleLambdas(0),
                    null
            );

    public static final ChartMath PRESET_43 =
            ChartMath.create(
                    new RoleLambdas(1),
                    new ContrastLambdas(0),
                    new RoleLambdas(4),
                    null
            );

    public static final ChartMath PRESET_44 =
            ChartMath.create(
                    new RoleLambdas(5),
                    new ColorLambdas(22),
                    new RoleLambdas(6),
                    null
            );

    public static final ChartMath PRESET_45 =
            ChartMath.create(
                    new RoleLambdas(7),
                    new RoleLambdas(24),
                    new RoleLambdas(8),
                    null
            );

    public static final ChartMath PRESET_46 =
            ChartMath.create(
                    new RoleLambdas(9),
                    new ToneLambdas(27),
                    new RoleLambdas(11),
                    null
            );

    public static final ChartMath PRESET_47 =
            ChartMath.create(
                    new RoleLambdas(12),
                    new RoleLambdas(14),
                    null,
                    null
            );

    public static final ChartMath PRESET_48 =
            ChartMath.create(
                    new RoleLambdas(15),
                    new RoleLambdas(16),
                    null,
                    null
            );

    /**
     * Unlike every other preset, this one calls the constructor directly with eight arguments and
     * has nulls in the fifth and eighth positions. `RoleLambdas(17)` is passed twice, as two
     * distinct objects.
     */
    public static final ChartMath PRESET_49 =
            new ChartMath(
                    new RoleLambdas(17),
                    new RoleLambdas(17),
                    new RoleLambdas(18),
                    new RoleLambdas(19),
                    null,
                    new RoleLambdas(20),
                    new RoleLambdas(22),
                    null
            );

    public static final ChartMath PRESET_50 =
            ChartMath.create(
                    new RoleLambdas(23),
                    new RoleLambdas(25),
                    null,
                    null
            );

    public static final ChartMath PRESET_51 =
            ChartMath.create(
                    new RoleLambdas(26),
                    new RoleLambdas(27),
                    null,
                    null
            );

    public static final ChartMath PRESET_52 =
            ChartMath.create(
                    new RoleLambdas(28),
                    new RoleLambdas(29),
                    null,
                    null
            );

    public static final ChartMath PRESET_53 =
            ChartMath.create(
                    new ToneLambdas(0),
                    new ToneLambdas(1),
                    null,
                    null
            );

    public static final ChartMath PRESET_54 =
            ChartMath.create(
                    new ToneLambdas(2),
                    new ToneLambdas(4),
                    null,
                    null
            );

    /**
     * Returns {@link #PRESET_5} for dark schemes and {@link #PRESET_6} otherwise.
     */
    public static ChartMath pickTable(DataPoint color) {
        // Both presets are set during class initialization, which finishes before any static
        // method can run, so this never returns an uninitialized field.
        return
                color.isDark
                        ? PRESET_5
                        : PRESET_6;
    }

    /**
     * Compares by reference to the two enum constants, so any other variant, including a null one,
     * gives false.
     */
    public static boolean isFidelityOrContent(DataPoint color) {
        return color.variant == SchemeVariant.FIDELITY || color.variant == SchemeVariant.CONTENT;
    }

    /**
     * Returns the tone to use for {@code color}, judged in viewing conditions that depend on
     * whether the scheme is dark.
     */
    public static double computeScale(Interpolation2 color, DataPoint scheme) {
        // The background tone is 30 for a dark scheme and 80 otherwise. Despite its name, the
        // value goes to `withBackgroundTone`.
        double sourceChroma = scheme.isDark ? 30.0 : 80.0;
        // `color` itself is still used for the first test below, while `sourceColor` carries the
        // tone seen against that background.
        Interpolation2 sourceColor = color.inViewingConditions(ViewingConditions.withBackgroundTone(sourceChroma));
        // The original tone wins only when `prefersLightForeground(color.tone)` is true and
        // `allowsLightForeground(sourceColor.tone)` is false; in the other three combinations the
        // background-adjusted tone is used. Either way the chosen tone passes through
        // `adjustTone`.
        double scale =
                ChartMath.prefersLightForeground(color.tone) && !ChartMath.allowsLightForeground(sourceColor.tone)
                        ? ChartMath.adjustTone(color.tone)
                        : ChartMath.adjustTone(sourceColor.tone);
        // Returns the `adjustTone` result unchanged.
        return scale;
    }
}
