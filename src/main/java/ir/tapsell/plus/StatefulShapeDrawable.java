/*
 * MaterialShapeDrawable that always reports itself as stateful, so the view system delivers state
 * changes such as pressed or focused to it.
 */
package ir.tapsell.plus;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class StatefulShapeDrawable extends MaterialShapeDrawable {
    @Override
    public final boolean isStateful() {
        return true;
    }

    public StatefulShapeDrawable(ShapeAppearanceModel shapeModel) {
        super(shapeModel);
    }
}
