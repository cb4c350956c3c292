/*
 * Draws its text rotated a quarter turn counter-clockwise, so it reads from bottom to top.
 * onMeasure measures the view as normal horizontal text and then swaps width and height. It stores
 * the swapped values in fields that onDraw uses, so drawing relies on a measure pass having
 * happened first.
 */
package ir.lorritor.bourse.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {

    private final Rect _bounds = new Rect();
    private int _height;
    private int _width;

    public VerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextView(Context context) {
        super(context);
    }

    private String text() {
        return super.getText().toString();
    }

    @Override
    public void onDraw(Canvas c) {
        c.save();
        // Moving the origin to the bottom-right corner and rotating makes the x axis point up and
        // the y axis point right.
        c.translate(_width, _height);
        c.rotate(-90);

        Paint textPaint = getPaint();
        // Only the default colour is used, so colours for other states, such as pressed or
        // disabled, are ignored.
        textPaint.setColor(getTextColors().getDefaultColor());
        String shadowtext = text();
        textPaint.getTextBounds(shadowtext, 0, shadowtext.length(), _bounds);
        // The baseline is placed so the text is centred across the width. For example, with a
        // width of 40 and text 20 high, y is -10, which leaves 10 pixels on each side.
        c.drawText(shadowtext, getCompoundPaddingLeft(), (_bounds.height() - _width) / 2,
                textPaint);
        // super.onDraw is never called, so only this rotated copy of the text appears.
        c.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // swap dimensions !!!
        _height = getMeasuredWidth();
        _width = getMeasuredHeight();
        // The view takes the swapped size, so horizontal text that was 100×30 ends up 30 wide and
        // 100 tall.
        setMeasuredDimension(_width, _height);
    }
}
