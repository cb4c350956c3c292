/*
 * Static wrappers over WindowMetricsCalculator's companion object, used to get the calculator,
 * override its decorator, or reset it.
 */
package ir.tapsell.plus;

import androidx.window.layout.WindowMetricsCalculator;
import androidx.window.layout.WindowMetricsCalculatorDecorator;

public abstract class WindowMetricsHelper {

    static {
        // Reading the companion forces WindowMetricsCalculator's class initialization when this
        // class loads.
        WindowMetricsCalculator.Companion companion = WindowMetricsCalculator.Companion;
    }

    public static WindowMetricsCalculator getMetricsCalculator() {
        return WindowMetricsCalculator.Companion.getOrCreate();
    }

    public static void overrideDecorator(WindowMetricsCalculatorDecorator decorator) {
        WindowMetricsCalculator.Companion.overrideDecorator(decorator);
    }

    public static void reset() {
        // Reset undoes any decorator set through overrideDecorator.
        WindowMetricsCalculator.Companion.reset();
    }

}
