/*
 * Callback contract that receives a chart Highlight through bindListener and can be cleared with
 * reset.
 */
package ir.tapsell.plus;

import com.github.mikephil.charting.highlight.Highlight;

public interface ViewBinder {
    void bindListener(Highlight l);

    void reset();
}
