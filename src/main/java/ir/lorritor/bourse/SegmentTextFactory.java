/*
 * Builds the TextView for one segment of a SegmentedComponent. Given an index, it shows
 * items[index] on a single centred line that ends in an ellipsis, sized and padded from the
 * component's settings.
 */
package ir.lorritor.bourse;

import android.text.TextUtils;
import android.widget.TextView;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class SegmentTextFactory extends Lambda implements Function1 {
    public final SegmentedComponent component;
    public final List items;
    public SegmentTextFactory(SegmentedComponent segmentedComponent, List list) {
        super(1);
        this.component = segmentedComponent;
        this.items = list;
    }

    @Override
    public final Object invoke(Object object) {
        int i = ((Number) object).intValue();
        SegmentedComponent component = this.component;
        TextView textView = new TextView(component.getContext());
        // items must hold CharSequence values and i must lie within the list; otherwise the cast
        // or List.get throws.
        textView.setText((CharSequence) items.get(i));
        // Gravity 17 is CENTER, that is CENTER_HORIZONTAL (1) | CENTER_VERTICAL (16).
        textView.setGravity(17);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Unit 0 is COMPLEX_UNIT_PX, so component.textSize is used as a pixel size.
        textView.setTextSize(0, component.textSize);
        // The result of component.dp(4) is cast to int, which drops any fraction.
        int horizontalPadding = (int) component.dp(4.0F);
        int verticalPadding = component.verticalPadding;
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // Styling through Helpers.Factory is skipped when the view is drawn in the layout editor
        // preview.
        if (!textView.isInEditMode()) {
            Helpers.Factory.styleTextView(Helpers.Factory, textView, false, 2, null);
        }
        return textView;
    }
}
