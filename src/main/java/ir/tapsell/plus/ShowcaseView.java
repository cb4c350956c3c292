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
 * target view. Built with ShowcaseView.Builder, shown with f(); a touch dismisses it (b()), which calls the
 * builder's k listener with the target. n is true while it is shown.
 */
public final class ShowcaseView extends FrameLayout {
    public boolean n;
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
        title.setText(builder.b);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.l);
        if (builder.j != null) {
            title.setTypeface(builder.j, Typeface.BOLD);
        }
        TextView content = new TextView(context);
        content.setText(builder.c);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.m);
        if (builder.i != null) {
            content.setTypeface(builder.i);
        }
        box.addView(title);
        box.addView(content);

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = dp(24);
        params.rightMargin = dp(24);
        Rect target = new Rect();
        if (builder.d == ShowcaseGravity.auto && builder.a != null && builder.a.getGlobalVisibleRect(target)) {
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
        if (builder.e == ShowcaseDismissType.anywhere && event.getAction() == MotionEvent.ACTION_UP) {
            b();
        }
        return true;
    }

    /** Shows the tip over the activity that holds the builder's context. */
    public void f() {
        Activity activity = activityOf(getContext());
        if (activity == null || n) {
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        n = true;
    }

    /** Dismisses the tip and reports it to the k listener. */
    public void b() {
        if (!n) {
            return;
        }
        n = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (builder.k != null) {
            builder.k.onClick(builder.a);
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

    /** Builder: a target view, b title, c message, d placement, e dismissal, i message font, j title font, k dismiss listener, l title size, m message size (sp). */
    public static final class Builder {
        private final Context context;
        public View a;
        public String b;
        public String c;
        public ShowcaseGravity d = ShowcaseGravity.auto;
        public ShowcaseDismissType e = ShowcaseDismissType.anywhere;
        public Typeface i;
        public Typeface j;
        public View.OnClickListener k;
        public int l = 14;
        public int m = 12;

        public Builder(Context context) {
            this.context = context;
        }

        public ShowcaseView a() {
            return new ShowcaseView(context, this);
        }
    }
}
