package ir.tapsell.plus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import ir.lorritor.bourse.R;

/**
 * A correlation on a -1..+1 track: the bar runs from the centre to the value, in the primary
 * colour for a positive value and the secondary colour for a negative one. No bar for null.
 */
public final class CorrelationBar extends View {
    public final Double value;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CorrelationBar(Context context, Double value) {
        super(context);
        this.value = value;
        this.trackPaint.setColor(ContextCompat.getColor(context, R.color.fundBorder));
        this.barPaint.setColor(ContextCompat.getColor(context, value != null && value < 0.0 ? R.color.fundChartSecondary : R.color.fundChartPrimary));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(14 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float barHeight = height * 0.6f;
        float top = (height - barHeight) / 2f;
        float center = width / 2f;
        canvas.drawRect(center - 0.5f, 0f, center + 0.5f, height, this.trackPaint);
        if (this.value == null) {
            return;
        }
        double clamped = Math.max(-1.0, Math.min(1.0, this.value));
        float end = center + (float) (clamped * center);
        canvas.drawRect(Math.min(center, end), top, Math.max(center, end), top + barHeight, this.barPaint);
    }
}
