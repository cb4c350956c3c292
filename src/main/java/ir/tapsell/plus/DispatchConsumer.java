/*
 * A Consumer that picks its action from kind and casts target to match. Kind 0 closes a Position
 * on a PositionTracker, kind 1 forwards a Location to an androidx Consumer, and any other kind
 * populates a NumSeriesIndicator with the Position.
 */
package ir.tapsell.plus;

import android.location.Location;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class DispatchConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public DispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // target and value must have the types the kind expects, or the casts below throw
        // ClassCastException.
        switch (kind) {
            case 0:
                Position position = (Position) value;
                PositionTracker tracker = (PositionTracker) this.target;
                // Throws NullPointerException early if the tracker is null.
                tracker.getClass();
                // Only closed positions can be closed here, because an open one has no final index
                // to supply.
                if (position.isOpen()) {
                    throw new IllegalArgumentException("Position is not closed. Final index of observation needs to be provided.");
                } else {
                    // The position's own span end index is used as the final observation index.
                    tracker.closePosition(position, position.span.endIndex);
                    return;
                }
            case 1:
                ((androidx.core.util.Consumer) this.target).accept((Location) value);
                return;
            default:
                ((NumSeriesIndicator) this.target).populate((Position) value);
                return;
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        int unusedKind = kind;
        // Uses the desugared default andThen, so the given consumer runs after this one.
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
