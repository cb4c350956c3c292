package ir.lorritor.bourse;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import ir.lorritor.bourse.databinding.DialogTimeframeComponentBinding;
import ir.lorritor.bourse.databinding.TimeframeComponentBinding;
import ir.tapsell.plus.ClickActionListener;
import ir.tapsell.plus.DialogDismissListener2;
import ir.tapsell.plus.SerializableHolders;
import ir.tapsell.plus.SharedClickListener;
import ir.tapsell.plus.SliderTimeFrameListener;
import ir.tapsell.plus.FilterTimeFrame;

/**
 * The time frame of a filter model or strategy: shows the chosen one and, when tapped, a dialog
 * with the offered presets (1 and 2 hours, daily, weekly, monthly) and, while all presets are
 * offered, a slider for a frame of a few minutes. Confirm (SharedClickListener kind 16) applies
 * the choice and tells the change listener.
 */
public class TimeFrameComponent extends FrameLayout {
    /** Read by the dialog's listeners; they carry no value of their own. */
    public static int initialFlag;
    public static int stableFlags;

    public interface TimeFrameChangeListener {
        void onTimeFrameChanged(int minutes);
    }

    public final TimeframeComponentBinding binding;
    public int selectedMinutes = FilterTimeFrame.DAY_1.getMinutes();
    public TimeFrameChangeListener timeFrameChangeListener;
    private List<FilterTimeFrame> timeFrames = Arrays.asList(FilterTimeFrame.values());

    public TimeFrameComponent(Context context) {
        this(context, null);
    }

    public TimeFrameComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeFrameComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = TimeframeComponentBinding.inflate(LayoutInflater.from(context), this, true);
        showSelected();
        binding.container.setOnClickListener(v -> showDialog());
    }

    public int getTimeFrameMinutes() {
        return selectedMinutes;
    }

    public void setTimeFrameMinutes(int minutes) {
        selectedMinutes = minutes;
        showSelected();
    }

    public void setTimeFrameChangeListener(TimeFrameChangeListener listener) {
        timeFrameChangeListener = listener;
    }

    /** Offers only these presets; a choice outside them moves to the first. */
    public void updateTimeFrames(List<FilterTimeFrame> frames) {
        timeFrames = frames;
        boolean offered = false;
        for (FilterTimeFrame frame : frames) {
            if (frame.getMinutes() == selectedMinutes) {
                offered = true;
            }
        }
        if (!offered && !frames.isEmpty()) {
            selectedMinutes = frames.get(0).getMinutes();
        }
        showSelected();
    }

    private void showSelected() {
        for (FilterTimeFrame frame : FilterTimeFrame.values()) {
            if (frame.getMinutes() == selectedMinutes) {
                binding.txtTimeframe.setText(frame.getTimeframeName());
                return;
            }
        }
        binding.txtTimeframe.setText(selectedMinutes + " دقیقه");
    }

    private void showDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogTimeframeComponentBinding sheet = DialogTimeframeComponentBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(sheet.getRoot());
        Helpers.Factory.applyDialogWindowFlags(dialog);
        Helpers.Factory.applyFontToViewGroup(sheet.constraintLayout, false);

        // 0 until a preset or the slider is chosen; confirming then keeps the current frame.
        SerializableHolders.IntHolder selected = new SerializableHolders.IntHolder();
        TextView[] presets = {sheet.txtTimeframe1hour, sheet.txtTimeframe2hour, sheet.txtTimeframeDaily,
                sheet.txtTimeframeWeekly, sheet.txtTimeframeMonthly};
        FilterTimeFrame[] frames = {FilterTimeFrame.HOUR_1, FilterTimeFrame.HOUR_2, FilterTimeFrame.DAY_1, FilterTimeFrame.DAY_7, FilterTimeFrame.DAY_30};
        for (int i = 0; i < presets.length; i++) {
            presets[i].setText(frames[i].getTimeframeName());
            presets[i].setTag(frames[i].name());
            presets[i].setVisibility(timeFrames.contains(frames[i]) ? View.VISIBLE : View.GONE);
            presets[i].setOnClickListener(new ClickActionListener(selected, sheet.txtSliderSelected, this,
                    sheet.txtTimeframe1hour, sheet.txtTimeframe2hour, sheet.txtTimeframeDaily,
                    sheet.txtTimeframeWeekly, sheet.txtTimeframeMonthly, 4));
        }
        sheet.linearSlider.setVisibility(timeFrames.size() == frames.length ? View.VISIBLE : View.GONE);
        sheet.slider.setValueFrom(1f);
        sheet.slider.setValueTo(59f);
        sheet.slider.setStepSize(1f);
        sheet.txtSliderStart.setText("1");
        sheet.txtSliderEnd.setText("59");
        sheet.slider.addOnChangeListener(new SliderTimeFrameListener(sheet.txtSliderSelected, selected, this,
                sheet.txtTimeframe1hour, sheet.txtTimeframe2hour, sheet.txtTimeframeDaily,
                sheet.txtTimeframeWeekly, sheet.txtTimeframeMonthly));
        sheet.btnConfirm.setOnClickListener(new SharedClickListener(selected, 16, this, dialog));
        sheet.btnCancel.setOnClickListener(new DialogDismissListener2(dialog, 2));
        dialog.show();
    }
}
