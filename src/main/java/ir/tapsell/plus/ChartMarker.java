/*
 * Draws a drawable resource as a chart marker at a given pixel point, shifted by an offset that is
 * clamped to keep the marker inside the chart view. draw gets the clamped offset from
 * getOffsetForPoint and sizes the drawable from the MarkerSize. It then draws in a translated
 * canvas and puts the drawable's old bounds back. The chart is held by weak reference, so once it
 * is gone or never set, only the left and top edges are clamped.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class ChartMarker implements MarkerContract {
  /**
   * Null until setChartView is called. Until then getChartView returns null.
   */
  public WeakReference chartRef;
  public PixelPoint offset = new PixelPoint(0);
  /**
   * Reused result of getOffsetForPoint: every call returns this same object, so callers must not
   * keep it across calls. Clamping writes here and never changes offset itself.
   */
  public final PixelPoint tempOffset = new PixelPoint(0);
  public MarkerSize size = new MarkerSize(0);
  public final Rect bounds = new Rect();
  public final Drawable drawable;

  public ChartMarker(Context context, int i) {
    this.drawable = context.getResources().getDrawable(i, null);
  }

  @Override // ir.tapsell.plus.MarkerContract
  public final void draw(Canvas canvas, float f, float f2) {
    Drawable drawable = this.drawable;
    if (drawable == null) {
      return;
    }
    PixelPoint offsetForPoint = getOffsetForPoint(f, f2);
    MarkerSize markerSize = this.size;
    float f3 = markerSize.width;
    float f4 = markerSize.height;
    // A zero width or height in size means the drawable's intrinsic dimension is used.
    if (f3 == 0.0f) {
      f3 = drawable.getIntrinsicWidth();
    }
    if (f4 == 0.0f) {
      f4 = drawable.getIntrinsicHeight();
    }
    Rect rect = this.bounds;
    // The current bounds are saved into the reused rect and restored after drawing. Only width and
    // height change; the left/top corner is kept.
    drawable.copyBounds(rect);
    int i = rect.left;
    int i2 = rect.top;
    drawable.setBounds(i, i2, ((int) f3) + i, ((int) f4) + i2);
    // The translation is undone by restoring the saved canvas state, so later drawing on the
    // canvas is not shifted.
    int saveCount = canvas.save();
    canvas.translate(f + offsetForPoint.x, f2 + offsetForPoint.y);
    drawable.draw(canvas);
    canvas.restoreToCount(saveCount);
    drawable.setBounds(rect);
  }

  @Override // ir.tapsell.plus.MarkerContract
  public final PixelPoint getOffsetForPoint(float f, float f2) {
    PixelPoint pixelPoint = this.offset;
    float f3 = pixelPoint.x;
    PixelPoint pixelPoint2 = this.tempOffset;
    pixelPoint2.x = f3;
    pixelPoint2.y = pixelPoint.y;
    Chart chartView = getChartView();
    float f4 = this.size.width;
    float f5 = this.size.height;
    Drawable drawable = this.drawable;
    if (f4 == 0.0f && drawable != null) {
      f4 = drawable.getIntrinsicWidth();
    }
    if (f5 == 0.0f && drawable != null) {
      f5 = drawable.getIntrinsicHeight();
    }
    float f6 = pixelPoint2.x;
    // Example: point x 10 with offset x -30 gives -20 < 0, so the offset becomes -10 and the
    // marker's left edge sits at 0. On the right, x 380, width 40 and offset 0 in a 400-wide chart
    // give 420 > 400, so the offset becomes 400 - 380 - 40 = -20. When the left check fires, the
    // right one is not tried.
    if (f + f6 < 0.0f) {
      pixelPoint2.x = -f;
    } else if (chartView != null && f + f4 + f6 > chartView.getWidth()) {
      pixelPoint2.x = (chartView.getWidth() - f) - f4;
    }
    float f7 = pixelPoint2.y;
    // Same clamping vertically: the top edge is checked first, and the bottom edge only while the
    // chart is still reachable.
    if (f2 + f7 < 0.0f) {
      pixelPoint2.y = -f2;
    } else if (chartView != null && f2 + f5 + f7 > chartView.getHeight()) {
      pixelPoint2.y = (chartView.getHeight() - f2) - f5;
    }
    return pixelPoint2;
  }

  @Override // ir.tapsell.plus.MarkerContract
  public final void refreshContent(Entry entry, ViewListener viewListener) {}

  public final Chart getChartView() {
    Reference chartRef = this.chartRef;
    if (chartRef == null) {
      return null;
    }
    return (Chart) chartRef.get();
  }

  public final MarkerSize getSize() {
    return size;
  }

  public final void setChartView(Chart chart) {
    chartRef = new WeakReference<>(chart);
  }

  public final void setOffset(float x, float y) {
    PixelPoint pixelPoint = this.offset;
    pixelPoint.x = x;
    pixelPoint.y = y;
  }

  @Override // ir.tapsell.plus.MarkerContract
  public final PixelPoint getOffset() {
    return offset;
  }

  /**
   * A null offset is replaced by a new PixelPoint(0), so getOffsetForPoint never reads through
   * null. setSize treats a null size the same way.
   */
  public final void setOffset(PixelPoint offset) {
    this.offset = offset;
    if (offset == null) {
      this.offset = new PixelPoint(0);
    }
  }

  public final void setSize(MarkerSize size) {
    this.size = size;
    if (size == null) {
      this.size = new MarkerSize(0);
    }
  }
}
