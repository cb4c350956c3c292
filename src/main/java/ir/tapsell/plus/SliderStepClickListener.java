/*
 * A click listener for four step buttons on the option leverage screen. A single mode integer,
 * fixed at construction, selects the slider and the direction. The layout binding is captured once
 * and read on each click.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.bourse.databinding.InstrumentOptionLeverageBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SliderStepClickListener implements View.OnClickListener {
    public final int mode;
    public final InstrumentOptionLeverageBinding binding;

    public SliderStepClickListener(InstrumentOptionLeverageBinding instrumentOptionLeverageBinding, int i) {
        this.mode = i;
        this.binding = instrumentOptionLeverageBinding;
    }

    // Moves the stock or the option price slider down or up by half a step.
    @Override
    public final void onClick(View view) {
        // Mode 0 steps the stock slider by -0.5 and mode 1 by +0.5. Mode 2 steps the option slider
        // by -0.5, and any other mode steps it by +0.5.
        switch (this.mode) {
            case 0: {
                InstrumentOptionLeverageBinding binding = this.binding;
                // The check throws if the captured binding is null when the click arrives.
                Intrinsics.checkNotNullParameter(binding, "$binding");
                binding.sliderPriceStock.stepBy(-0.5F);
                return;
            }
            case 1: {
                InstrumentOptionLeverageBinding binding = this.binding;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                binding.sliderPriceStock.stepBy(0.5F);
                return;
            }
            case 2: {
                InstrumentOptionLeverageBinding binding = this.binding;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                binding.sliderPriceOption.stepBy(-0.5F);
                return;
            }
            default: {
                InstrumentOptionLeverageBinding binding = this.binding;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                binding.sliderPriceOption.stepBy(0.5F);
                return;
            }
        }
    }
}
