// Stand-in for SimpleTooltip (io.github.douglasjunior.androidSimpleTooltip): a PopupWindow shown
// below its anchor, without an arrow. Only the members the app uses, under the library's names.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {
    /** The content view, inflated from the builder's layout. */
    public final View contentView;
    private final Builder builder;
    private final PopupWindow popup;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        TextView textView;
        if (builder.layoutRes != 0) {
            contentView = LayoutInflater.from(context).inflate(builder.layoutRes, null, false);
            textView = contentView.findViewById(builder.textViewId);
        } else {
            textView = new TextView(context);
            contentView = textView;
        }
        if (textView != null) {
            textView.setText(builder.text);
            textView.setTextColor(builder.textColor);
        }
        contentView.setBackgroundColor(builder.backgroundColor);
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
        popup.setOutsideTouchable(builder.dismissOnOutsideTouch);
        if (builder.dismissOnInsideTouch) contentView.setOnClickListener(v -> popup.dismiss());
    }

    /** Shows the tooltip below the anchor. */
    public void show() {
        popup.showAsDropDown(builder.anchorView);
    }

    public static class Builder {
        private final Context context;
        private int layoutRes;
        private int textViewId;
        /** The text. */
        public CharSequence text;
        /** The view the tooltip points at. */
        public View anchorView;
        /** Dismiss on a touch inside the tooltip. */
        public boolean dismissOnInsideTouch;
        /** Dismiss on a touch outside the tooltip. */
        public boolean dismissOnOutsideTouch;
        /** Text colour. */
        public int textColor = 0xFF000000;
        /** Background colour. */
        public int backgroundColor = 0xFFFFFFFF;

        public Builder(Context context) {
            this.context = context;
        }

        /** Uses this layout as the content, with its text set into the TextView textViewId. */
        public Builder contentView(int layoutRes, int textViewId) {
            this.layoutRes = layoutRes;
            this.textViewId = textViewId;
            return this;
        }

        /** Builds the tooltip. */
        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
