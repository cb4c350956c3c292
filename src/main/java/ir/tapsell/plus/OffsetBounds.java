/*
 * Wraps another EdgeShape and shifts its edge by subtracting a fixed offset from the second
 * coordinate before delegating. Intersection forcing is passed through unchanged.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;

public final class OffsetBounds extends EdgeShape {
    public final EdgeShape delegate;
    public final float offset;

    public OffsetBounds(@NonNull EdgeShape edgeShape, float f) {
        super(0);
        this.delegate = edgeShape;
        this.offset = f;
    }

    @Override // ir.tapsell.plus.EdgeShape
    public final boolean forceIntersection() {
        return this.delegate.forceIntersection();
    }

    @Override // ir.tapsell.plus.EdgeShape
    public final void buildEdgePath(float f, float f2, float f3, @NonNull EdgePathBuilder pathBuilder) {
        // With an offset of 2 and f2 of 10, the delegate receives 8. The other arguments are
        // passed unchanged.
        this.delegate.buildEdgePath(f, f2 - this.offset, f3, pathBuilder);
    }
}
