/*
 * Span helpers that replace a span on an exact text range. Spans of the same kind covering that
 * same range with exclusive-exclusive flags are removed first. The new span is always set with
 * SPAN_EXCLUSIVE_EXCLUSIVE. applyRelativeSize also multiplies into the new size every relative
 * size already covering the range.
 */
package ir.tapsell.plus;

import android.text.Spannable;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

public final class SpanUtils {
    /**
     * Builds one RelativeSizeSpan whose factor is sizeChange times every existing factor over the
     * whole range: 2 inside a covering 1.5 gives 3.0.
     */
    public static void applyRelativeSize(Spannable spannable, float sizeChange, int spanStart, int spanEnd, int spanFlags) {
            float accumulatedRelativeSize = sizeChange;
            for (RelativeSizeSpan existingSpan :
                    spannable.getSpans(spanStart, spanEnd, RelativeSizeSpan.class)) {
                if (spannable.getSpanStart(existingSpan) <= spanStart
                        && spannable.getSpanEnd(existingSpan) >= spanEnd) {
                    // Only spans that cover the whole target range contribute; spans that overlap
                    // it partly are left alone and not multiplied in.
                    accumulatedRelativeSize *= existingSpan.getSizeChange();
                }
                if (spannable.getSpanStart(existingSpan) == spanStart
                        && spannable.getSpanEnd(existingSpan) == spanEnd
                        && spannable.getSpanFlags(existingSpan) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                    // An exact-range exclusive-exclusive span is multiplied in and then removed,
                    // so its factor survives only inside the new span.
                    spannable.removeSpan(existingSpan);
                }
            }
            spannable.setSpan(new RelativeSizeSpan(accumulatedRelativeSize), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    public static void replaceSpan(Spannable spannable, Object span, int spanStart, int spanEnd, int spanFlags) {
        // Only spans of the new span's own class are considered, so spans of other kinds on the
        // same range stay in place.
        for (Object existingSpan : spannable.getSpans(spanStart, spanEnd, span.getClass())) {
            if (spannable.getSpanStart(existingSpan) == spanStart
                    && spannable.getSpanEnd(existingSpan) == spanEnd
                    && spannable.getSpanFlags(existingSpan) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                spannable.removeSpan(existingSpan);
            }
        }
        spannable.setSpan(span, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
