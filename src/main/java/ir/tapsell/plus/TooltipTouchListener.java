/*
 * Touch listener whose behaviour depends on the index given at construction and which acts on
 * fields of the tooltip object it holds. Index 0 inspects the event to decide whether to consume
 * it and whether to call tooltip.a(). Any other index returns tooltip.i as the consumed flag.
 */
package ir.tapsell.plus;

import android.view.MotionEvent;
import android.view.View;

public final class TooltipTouchListener implements View.OnTouchListener {
    public final io.github.douglasjunior.androidSimpleTooltip.c tooltip;
    public final int which;

    public TooltipTouchListener(io.github.douglasjunior.androidSimpleTooltip.c tooltip, int i) {
        this.which = i;
        this.tooltip = tooltip;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (which) {
            case 0:
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                io.github.douglasjunior.androidSimpleTooltip.c tooltip = this.tooltip;
                // action 0 is a press, action 4 a touch outside the window
                if ((tooltip.h || motionEvent.getAction() != 0 || (x >= 0 && x < tooltip.k.getMeasuredWidth() && y >= 0 && y < tooltip.k.getMeasuredHeight())) && (tooltip.h || motionEvent.getAction() != 4)) {
                    if (motionEvent.getAction() != 0 || !tooltip.g) {
                        return false;
                    }
                    tooltip.a();
                    return true;
                }
                return true;
            default:
                return this.tooltip.i;
        }
    }
}
