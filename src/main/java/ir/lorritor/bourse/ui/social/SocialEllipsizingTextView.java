/*
 * A text view that shortens its text at word boundaries to fit a line limit and appends "...".
 * Each change to the text, the layout or the limit only marks the view stale. On the next onDraw,
 * the view rebuilds the displayed text from the full copy kept by onTextChanged and measures it
 * with a StaticLayout. Listeners are told when the shortened state changes, and calls to
 * setEllipsize are ignored.
 */
package ir.lorritor.bourse.ui.social;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import ir.lorritor.bourse.R;
import ir.tapsell.plus.ScreenHelpers;

import java.util.ArrayList;
import java.util.List;

public class SocialEllipsizingTextView extends AppCompatTextView
{
    private static final String ELLIPSIS = "...";

    public interface EllipsizeListener
    {
        void onEllipsizeChanged(boolean ellipsized);
    }

    private final List<EllipsizeListener> ellipsizeListeners = new ArrayList<>();
    /**
     * The full, unshortened text. It is captured only from text changes that did not come from
     * resetText, so the view may be showing a shortened copy.
     */
    private CharSequence fullCharSequence;
    /**
     * -1 means no limit; in that case resetText shows the full text unchanged.
     */
    private int maxLines = -1;
    private float lineSpacingMultiplier = 1.0f;
    private float lineAdditionalVerticalPadding = 0.0f;
    private volatile boolean isEllipsized;
    private volatile boolean isStale;
    /**
     * True only while resetText calls setText, so onTextChanged does not mistake the shortened
     * text for the full one.
     */
    private volatile boolean programmaticChange;

    public SocialEllipsizingTextView(Context context)
    {
        super(context);
    }

    public SocialEllipsizingTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public SocialEllipsizingTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Lays the text out at the content width (view width minus horizontal padding), using the
     * spacing values recorded by setLineSpacing. Its line count therefore predicts what the view
     * will show.
     */
    private Layout createWorkingLayout(CharSequence workingText)
    {
        return new StaticLayout(workingText,
                getPaint(),
                getWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier,
                lineAdditionalVerticalPadding,
                false);
    }

    private void initAttributes(Context context, AttributeSet attrs)
    {
        final String androidns = "http://schemas.android.com/apk/res/android";
        // Reads android:maxLines directly from the XML attributes. The one-argument constructor
        // skips this, so a view built in code has no limit until setMaxLines is called.
        maxLines = attrs.getAttributeIntValue(androidns, "maxLines", -1);
        if (maxLines != -1)
        {
            isStale = true;
        }
    }

    private void resetText()
    {
        int maxLines = getMaxLines();
        CharSequence workingText = SpannableStringBuilder.valueOf(fullCharSequence);
        boolean ellipsized = false;
        if (maxLines != -1)
        {
            // Example: with maxLines 2 and text that lays out in four lines, lineEnd is the end
            // offset of line two. If a space occurs at or after that offset, everything from
            // lineEnd on is cut, and then "..." is appended.
            Layout layout = createWorkingLayout(workingText);
            if (layout.getLineCount() > maxLines)
            {
                int lineEnd = layout.getLineEnd(maxLines - 1);
                if (workingText.toString().indexOf(' ', lineEnd) != -1)
                {
                    ((SpannableStringBuilder) workingText).delete(lineEnd, workingText.length());
                }
                ((SpannableStringBuilder) workingText).append(ELLIPSIS);
                // Appending "..." can push the text over the limit again. So the text is cut at
                // the last space and "..." is re-added until it fits; if no space is left, the
                // loop stops and the text is shown as it stands.
                while (createWorkingLayout(workingText).getLineCount() > maxLines)
                {
                    int lastSpace = workingText.toString().lastIndexOf(' ');
                    if (lastSpace == -1)
                    {
                        break;
                    }
                    ((SpannableStringBuilder) workingText).delete(lastSpace, workingText.length());
                    ((SpannableStringBuilder) workingText).append(ELLIPSIS);
                }
                ellipsized = true;
            }
        }
        // Skipping setText when nothing changed avoids a needless text change, relayout and
        // redraw.
        if (!TextUtils.equals(workingText, getText()))
        {
            programmaticChange = true;
            try
            {
                // The finally block clears the flag even if setText throws, so later outside
                // changes are still captured.
                setText(workingText);
            } finally
            {
                programmaticChange = false;
            }
        }
        isStale = false;
        if (ellipsized != isEllipsized)
        {
            isEllipsized = ellipsized;
            for (EllipsizeListener listener : ellipsizeListeners)
            {
                listener.onEllipsizeChanged(ellipsized);
            }
        }
    }

    private void setTextWithEllipsize(String text, TextView view)
    {
        text = ScreenHelpers.trimEnds(3, 0, text);
        SpannableString s1 = new SpannableString(text);
        s1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorTextBlack)), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s1.setSpan(new RelativeSizeSpan(1f), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(s1);

        SpannableString s2 = new SpannableString("...");
        s2.setSpan(new RelativeSizeSpan(2f), 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorSocialTag)), 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.append(s2);
    }

    public void addEllipsizeListener(EllipsizeListener listener)
    {
        if (listener == null)
        {
            throw new NullPointerException();
        }
        ellipsizeListeners.add(listener);
    }

    @Override
    public int getLineCount()
    {
        // Reports at most maxLines lines, matching the shortened display.
        return getMaxLines() == -1 ? super.getLineCount() : Math.min(super.getLineCount(), getMaxLines());
    }

    @Override
    public int getMaxLines()
    {
        return maxLines;
    }

    public boolean isEllipsized()
    {
        return isEllipsized;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        if (isStale)
        {
            // Calls the superclass directly because this class's setEllipsize ignores every call.
            // Clearing the platform ellipsize keeps it from cutting the already-shortened text a
            // second time.
            super.setEllipsize(null);
            resetText();
        }

        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        // A changed layout can alter the width used by createWorkingLayout, so the shortening must
        // be redone.
        if (changed)
        {
            isStale = true;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter)
    {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Text set by resetText itself is ignored here; any other change replaces the stored full
        // text.
        if (!programmaticChange)
        {
            fullCharSequence = text;
            isStale = true;
        }
    }

    public void removeEllipsizeListener(EllipsizeListener listener)
    {
        ellipsizeListeners.remove(listener);
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt where)
    {
        /*
         * Ellipsize is not supported.
         */
        return;
    }

    @Override
    public void setLineSpacing(float add, float mult)
    {
        this.lineAdditionalVerticalPadding = add;
        this.lineSpacingMultiplier = mult;

        // The values are recorded before being passed on, so resetText measures with the same
        // spacing the view draws with.
        super.setLineSpacing(add, mult);
    }

    @Override
    public void setMaxLines(int maxLines)
    {
        // Repeating the current limit does nothing, so no extra shortening pass is scheduled.
        if (getMaxLines() != maxLines)
        {
            super.setMaxLines(maxLines);
            this.maxLines = maxLines;
            isStale = true;
        }
    }
}
