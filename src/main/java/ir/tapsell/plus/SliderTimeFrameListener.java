/*
 * Slider listener for a time-frame picker. When the slider moves, it marks the slider's own label
 * as selected and stores the slider value as an int in the shared holder. It then shows that value
 * with a minutes suffix, tints the thumb, and resets the five preset time-frame labels to the
 * unselected look. Code that holds the same IntHolder reads the new value.
 */
package ir.tapsell.plus;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.slider.Slider;

import ir.lorritor.bourse.TimeFrameComponent;

import kotlin.jvm.internal.Intrinsics;

public final class SliderTimeFrameListener implements Slider.OnChangeListener {
    /**
     * References captured from the creating scope: the slider's label, the shared holder, the
     * component that supplies the Context, and five preset labels.
     */
    public final TextView $txt_slider_selected;
    public final SerializableHolders.IntHolder selectedTimeFrame;
    public final TimeFrameComponent this$0;
    public final TextView $txt_timeframe_1hour;
    public final TextView $txt_timeframe_2hour;
    public final TextView $txt_timeframe_daily;
    public final TextView $txt_timeframe_weekly;
    public final TextView $txt_timeframe_monthly;

    public SliderTimeFrameListener(TextView $txt_slider_selected, SerializableHolders.IntHolder selectedTimeFrame, TimeFrameComponent timeFrameComponent, TextView $txt_timeframe_1hour, TextView $txt_timeframe_2hour, TextView $txt_timeframe_daily, TextView $txt_timeframe_weekly, TextView $txt_timeframe_monthly) {
        this.$txt_slider_selected = $txt_slider_selected;
        this.selectedTimeFrame = selectedTimeFrame;
        this.this$0 = timeFrameComponent;
        this.$txt_timeframe_1hour = $txt_timeframe_1hour;
        this.$txt_timeframe_2hour = $txt_timeframe_2hour;
        this.$txt_timeframe_daily = $txt_timeframe_daily;
        this.$txt_timeframe_weekly = $txt_timeframe_weekly;
        this.$txt_timeframe_monthly = $txt_timeframe_monthly;
    }

    @Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        int initialFlag = TimeFrameComponent.initialFlag;
        TextView $txt_slider_selected = this.$txt_slider_selected;
        // Each captured reference and the slider are null-checked with Kotlin intrinsics, which
        // throw with the parameter name on null, before any view is changed.
        Intrinsics.checkNotNullParameter($txt_slider_selected, "$txt_slider_selected");
        SerializableHolders.IntHolder selectedTimeFrame = this.selectedTimeFrame;
        Intrinsics.checkNotNullParameter(selectedTimeFrame, "$selectedTimeFrame");
        TimeFrameComponent this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TextView $txt_timeframe_1hour = this.$txt_timeframe_1hour;
        Intrinsics.checkNotNullParameter($txt_timeframe_1hour, "$txt_timeframe_1hour");
        TextView $txt_timeframe_2hour = this.$txt_timeframe_2hour;
        Intrinsics.checkNotNullParameter($txt_timeframe_2hour, "$txt_timeframe_2hour");
        TextView $txt_timeframe_daily = this.$txt_timeframe_daily;
        Intrinsics.checkNotNullParameter($txt_timeframe_daily, "$txt_timeframe_daily");
        TextView $txt_timeframe_weekly = this.$txt_timeframe_weekly;
        Intrinsics.checkNotNullParameter($txt_timeframe_weekly, "$txt_timeframe_weekly");
        TextView $txt_timeframe_monthly = this.$txt_timeframe_monthly;
        Intrinsics.checkNotNullParameter($txt_timeframe_monthly, "$txt_timeframe_monthly");
        Intrinsics.checkNotNullParameter(slider, "slider");
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        $txt_slider_selected.setTextColor(-1);
        $txt_slider_selected.setBackgroundResource(ir.lorritor.bourse.R.drawable.bg_slider_selected);
        // The int cast truncates toward zero, so 37.9 stores 37. The label is built from the
        // stored int, so the label and the holder always agree.
        selectedTimeFrame.value = (int) f;
        $txt_slider_selected.setText(selectedTimeFrame.value + " دقیقه");
        // getColorStateList may return null, and checkNotNull throws before the tint is set.
        ColorStateList colorStateList = ContextCompat.getColorStateList(this$0.getContext(), ir.lorritor.bourse.R.color.newUIBlue);
        Intrinsics.checkNotNull(colorStateList);
        slider.setThumbTintList(colorStateList);

        // Every preset label gets the primary label color and the bordered background, so after a
        // slider move only the slider label looks selected.
        $txt_timeframe_1hour.setTextColor(ContextCompat.getColor(this$0.getContext(), ir.lorritor.bourse.R.color.newUILabelPrimary));
        $txt_timeframe_1hour.setBackgroundResource(ir.lorritor.bourse.R.drawable.bg_button_newui_secondary_white_border);
        $txt_timeframe_2hour.setTextColor(ContextCompat.getColor(this$0.getContext(), ir.lorritor.bourse.R.color.newUILabelPrimary));
        $txt_timeframe_2hour.setBackgroundResource(ir.lorritor.bourse.R.drawable.bg_button_newui_secondary_white_border);
        $txt_timeframe_daily.setTextColor(ContextCompat.getColor(this$0.getContext(), ir.lorritor.bourse.R.color.newUILabelPrimary));
        $txt_timeframe_daily.setBackgroundResource(ir.lorritor.bourse.R.drawable.bg_button_newui_secondary_white_border);
        $txt_timeframe_weekly.setTextColor(ContextCompat.getColor(this$0.getContext(), ir.lorritor.bourse.R.color.newUILabelPrimary));
        $txt_timeframe_weekly.setBackgroundResource(ir.lorritor.bourse.R.drawable.bg_button_newui_secondary_white_border);
        $txt_timeframe_monthly.setTextColor(ContextCompat.getColor(this$0.getContext(), ir.lorritor.bourse.R.color.newUILabelPrimary));
        $txt_timeframe_monthly.setBackgroundResource(ir.lorritor.bourse.R.drawable.bg_button_newui_secondary_white_border);
    }
}
