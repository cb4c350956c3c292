package ir.tapsell.plus;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class StatefulShapeDrawable extends MaterialShapeDrawable {
    @Override
    public final boolean isStateful() {
        return true;
    }

    public StatefulShapeDrawable(com.google.android.material.shape.c shapeModel) {
        super(shapeModel);
    }
}
