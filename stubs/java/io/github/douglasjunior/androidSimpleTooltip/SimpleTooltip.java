// Stand-in for SimpleTooltip (io.github.douglasjunior.androidSimpleTooltip): a PopupWindow shown
// below its anchor, without an arrow. Field and method names are the ones the app calls.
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
    public final View k;
    private final Builder builder;
    private final PopupWindow popup;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        TextView textView;
        if (builder.layoutRes != 0) {
            k = LayoutInflater.from(context).inflate(builder.layoutRes, null, false);
            textView = k.findViewById(builder.textViewId);
        } else {
            textView = new TextView(context);
            k = textView;
        }
        if (textView != null) {
            textView.setText(builder.g);
            textView.setTextColor(builder.y);
        }
        k.setBackgroundColor(builder.z);
        popup = new PopupWindow(k, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(builder.z));
        popup.setOutsideTouchable(builder.q);
        if (builder.k) k.setOnClickListener(v -> popup.dismiss());
    }

    /** Shows the tooltip below the anchor. */
    public void d() {
        popup.showAsDropDown(builder.h);
    }

    public static class Builder {
        private final Context context;
        private int layoutRes;
        private int textViewId;
        /** The text. */
        public CharSequence g;
        /** The view the tooltip points at. */
        public View h;
        /** Dismiss on a touch inside the tooltip. */
        public boolean k;
        /** Dismiss on a touch outside the tooltip. */
        public boolean q;
        /** Text colour. */
        public int y = 0xFF000000;
        /** Background colour. */
        public int z = 0xFFFFFFFF;

        public Builder(Context context) {
            this.context = context;
        }

        /** Uses this layout as the content, with its text set into the TextView textViewId. */
        public Builder o(int layoutRes, int textViewId) {
            this.layoutRes = layoutRes;
            this.textViewId = textViewId;
            return this;
        }

        /** Builds the tooltip. */
        public SimpleTooltip m() {
            return new SimpleTooltip(this);
        }
    }
}
