package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.lorritor.bourse.R;

/**
 * Show-case tip: a dimmed overlay over the activity with a title and a message next to the
 * target view. Built with ShowcaseView.Builder, shown with show(); a touch dismisses it (dismiss()), which calls the
 * builder's dismissListener with the target. isShowing is true while it is shown.
 */
public final class ShowcaseView extends FrameLayout {
    public boolean isShowing;
    private final Builder builder;

    ShowcaseView(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        setBackgroundColor(0xB3000000);
        setClickable(true);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundResource(R.color.colorDialogBackground);
        int pad = dp(12);
        box.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        if (builder.titleFont != null) {
            title.setTypeface(builder.titleFont, Typeface.BOLD);
        }
        TextView content = new TextView(context);
        content.setText(builder.message);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.messageSize);
        if (builder.messageFont != null) {
            content.setTypeface(builder.messageFont);
        }
        box.addView(title);
        box.addView(content);

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = dp(24);
        params.rightMargin = dp(24);
        Rect target = new Rect();
        if (builder.gravity == ShowcaseGravity.auto && builder.target != null && builder.target.getGlobalVisibleRect(target)) {
            // Below the target when it sits in the upper half of the screen, else above it.
            int screen = getResources().getDisplayMetrics().heightPixels;
            if (target.centerY() < screen / 2) {
                params.gravity = Gravity.TOP;
                params.topMargin = target.bottom + dp(8);
            } else {
                params.gravity = Gravity.BOTTOM;
                params.bottomMargin = screen - target.top + dp(8);
            }
        } else {
            params.gravity = Gravity.CENTER;
        }
        addView(box, params);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (builder.dismissType == ShowcaseDismissType.anywhere && event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
        }
        return true;
    }

    /** Shows the tip over the activity that holds the builder's context. */
    public void show() {
        Activity activity = activityOf(getContext());
        if (activity == null || isShowing) {
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        isShowing = true;
    }

    /** Dismisses the tip and reports it to the dismissListener. */
    public void dismiss() {
        if (!isShowing) {
            return;
        }
        isShowing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (builder.dismissListener != null) {
            builder.dismissListener.onClick(builder.target);
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Builder: the target view, title, message, gravity (placement), dismissal, fonts, dismiss listener and text sizes (sp). */
    public static final class Builder {
        private final Context context;
        public View target;
        public String title;
        public String message;
        public ShowcaseGravity gravity = ShowcaseGravity.auto;
        public ShowcaseDismissType dismissType = ShowcaseDismissType.anywhere;
        public Typeface messageFont;
        public Typeface titleFont;
        public View.OnClickListener dismissListener;
        public int titleSize = 14;
        public int messageSize = 12;

        public Builder(Context context) {
            this.context = context;
        }

        public ShowcaseView build() {
            return new ShowcaseView(context, this);
        }
    }
}
