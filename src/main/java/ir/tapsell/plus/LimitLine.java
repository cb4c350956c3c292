/*
 * A limit line drawn across a chart at a fixed value. It holds the value, an optional label with
 * one of four corner positions, the colour, width, paint style and an optional dash pattern.
 * Setters change each setting in place; a null dash effect means a solid line.
 */
package ir.tapsell.plus;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

public class LimitLine
  extends ChartComponentBase
{
  /**
   * The chart value at which the line is drawn.
   */
  public float limit = 0.0F;
  
  /**
   * Starts empty, so a line built with the one-argument constructor has no label text.
   */
  public String label = "";
  
  public int lineColor = Color.rgb(237, 91, 91);
  
  /**
   * Null means solid. isDashedLineEnabled reads this same field, so the two cannot disagree.
   */
  public DashPathEffect dashPathEffect = null;
  
  public LabelPosition labelPosition = LabelPosition.RIGHT_TOP;
  
  public float lineWidth = 2.0F;
  
  public Paint.Style paintStyle = Paint.Style.FILL_AND_STROKE;
  
  public LimitLine(float paramFloat)
  {
    this.limit = paramFloat;
  }
  
  public LimitLine(float paramFloat, String paramString)
  {
    this.limit = paramFloat;
    this.label = paramString;
  }
  
  public final void disableDashedLine()
  {
    this.dashPathEffect = null;
  }
  
  /**
   * The first two arguments become the on and off interval lengths of the DashPathEffect, and the
   * third becomes its phase offset into that pattern.
   */
  public final void enableDashedLine(float paramFloat1, float paramFloat2, float paramFloat3)
  {
    this.dashPathEffect = new DashPathEffect(new float[] { paramFloat1, paramFloat2 }, paramFloat3);
  }
  
  public final DashPathEffect getDashPathEffect()
  {
    return this.dashPathEffect;
  }
  
  public final String getLabel()
  {
    return this.label;
  }
  
  public final LabelPosition getLabelPosition()
  {
    return this.labelPosition;
  }
  
  public final float getLimit()
  {
    return this.limit;
  }
  
  public final int getLineColor()
  {
    return this.lineColor;
  }
  
  public final float getLineWidth()
  {
    return this.lineWidth;
  }
  
  public final Paint.Style getPaintStyle()
  {
    return this.paintStyle;
  }
  
  public final boolean isDashedLineEnabled()
  {
    return this.dashPathEffect != null;
  }
  
  public final void setLabel(String paramString)
  {
    this.label = paramString;
  }
  
  public final void setLabelPosition(LabelPosition paramLabelPosition)
  {
    this.labelPosition = paramLabelPosition;
  }
  
  public final void setLimit(float paramFloat)
  {
    this.limit = paramFloat;
  }
  
  public final void setLineColor(int paramInt)
  {
    this.lineColor = paramInt;
  }
  
  /**
   * Clamps the width to between 0.2 and 12 and converts the result from dp to pixels before
   * storing it. For example, 20 is clamped to 12 and stored as dpToPx(12), while 0.1 becomes
   * dpToPx(0.2).
   */
  public final void setLineWidth(float paramFloat)
  {
    if (paramFloat < 0.2F) {
      paramFloat = 0.2F;
    }
    if (paramFloat > 12.0F) {
      paramFloat = 12.0F;
    }
    this.lineWidth = DensityUtils.dpToPx(paramFloat);
  }
  
  public final void setPaintStyle(Paint.Style paramStyle)
  {
    this.paintStyle = paramStyle;
  }
  
  /**
   * The corner of the line, left or right and top or bottom, where the label is placed.
   */
  public static enum LabelPosition
  {
    LEFT_TOP,
    LEFT_BOTTOM,
    RIGHT_TOP,
    RIGHT_BOTTOM
  }
}
