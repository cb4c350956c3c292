/*
 * Holds the zoom and pan state of a view: a committed base Matrix, clamped scale and translation
 * values, the view size, and the image rectangle inside the view. Most create and set methods copy
 * baseMatrix into a target matrix and apply one scale or translation, without changing state.
 * applyMatrix is the step that clamps a candidate matrix, stores it as the new base and can
 * invalidate the view. clampAndApply keeps scale within the min and max limits and keeps
 * translation within the image size times the scale above 1, widened by overscroll. Changing a
 * scale limit re-clamps baseMatrix at once.
 */
package ir.tapsell.plus;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class MatrixZoomState {
    /**
     * The committed transform that every create and set method starts from.
     */
    protected final Matrix baseMatrix = new Matrix();
    /**
     * The Float.MAX_VALUE defaults mean no upper limit. The setters turn a max of 0 into this
     * value and raise any min below 1 to 1.
     */
    public float maxScaleY = Float.MAX_VALUE;
    public float maxScaleX = Float.MAX_VALUE;
    public float minScaleY = 1.0F;
    public float minScaleX = 1.0F;

    /**
     * Stored in pixels after conversion from dp; lets translation pass the image edges by this
     * many pixels.
     */
    public float overscrollX = 0.0F;

    public float overscrollY = 0.0F;

    /**
     * The last clamped scale, written only by clampAndApply; create and set methods that build
     * matrices leave it unchanged.
     */
    public float scaleX = 1.0F;

    public float scaleY = 1.0F;

    /**
     * The last clamped translation, written together with scaleX and scaleY in clampAndApply.
     */
    public float transX = 0.0F;

    public float transY = 0.0F;

    /**
     * Content rectangle in view pixels, built from edge insets by setImageBounds.
     */
    protected RectF imageRect = new RectF();

    protected float viewHeight = 0.0F;

    protected float viewWidth = 0.0F;


    /**
     * Scratch array for clampAndApply, reused so clamping allocates nothing; each call overwrites
     * it.
     */
    protected final float[] matrixBuffer = new float[9];

    protected float[] matrixValues = new float[9];

    /**
     * Reused by scrollBy so scrolling does not allocate a Matrix.
     */
    protected Matrix tempMatrix = new Matrix();

    /**
     * Clamps a copy of out into baseMatrix, then copies the result back into out, so the caller
     * sees the transform actually applied. E.g. a matrix with scale 0.5 comes back with scale 1
     * when minScaleX is 1.
     */
    public final Matrix applyMatrix(Matrix out, View view, boolean invalidate) {
        baseMatrix.set(out);
        clampAndApply(baseMatrix, imageRect);
        if (invalidate) {
            view.invalidate();
        }
        out.set(baseMatrix);
        return out;
    }

    /**
     * Returns the gap below the image. setImageBounds stores bottom as viewHeight minus the inset,
     * so a view height of 800 with inset 20 gives bottom 780, and this returns 20.
     */
    public final float getBottomInset() {
        return viewHeight - imageRect.bottom;
    }

    public final PixelPoint getCenter() {
        return PixelPoint.obtain(imageRect.centerX(), imageRect.centerY());
    }

    /**
     * Returns the live rectangle, not a copy; changing it changes the bounds that clamping uses.
     */
    public final RectF getImageRect() {
        return imageRect;
    }

    public final float getLeftInset() {
        return imageRect.left;
    }

    public final float getMaxScaleX() {
        return maxScaleX;
    }

    public final float getMaxScaleY() {
        return maxScaleY;
    }

    public final float getMinImageSize() {
        return Math.min(imageRect.width(), imageRect.height());
    }

    public final float getMinScaleX() {
        return minScaleX;
    }

    public final float getMinScaleY() {
        return minScaleY;
    }

    public final float getRightInset() {
        return viewWidth - imageRect.right;
    }

    public final float getScaleX() {
        return scaleX;
    }

    public final float getScaleY() {
        return scaleY;
    }

    public final float getTopInset() {
        return imageRect.top;
    }

    public final float getTransX() {
        return transX;
    }

    public final float getTransY() {
        return transY;
    }

    public final float getViewHeight() {
        return viewHeight;
    }

    public final float getViewWidth() {
        return viewWidth;
    }

    /**
     * Not a pure factory: resetZoom also sets minScaleX and minScaleY back to 1.
     */
    public final Matrix createBaseMatrix() {
        Matrix matrix = new Matrix();
        resetZoom(matrix);
        return matrix;
    }


    /**
     * The create methods allocate a new Matrix on each call and delegate to the matching set
     * method; use the set form to reuse a matrix.
     */
    public final Matrix createPostScaleMatrix(float sx, float sy) {
        Matrix to = new Matrix();
        setPostScale(sx, sy, to);
        return to;
    }

    public final Matrix createPostScaleMatrixAt(float sx, float sy, float px, float py) {
        Matrix to = new Matrix();
        setPostScaleAt(sx, sy, px, py, to);
        return to;
    }

    public final Matrix createScaleMatrix(float sx, float sy) {
        Matrix to = new Matrix();
        setScaleMatrix(sx, sy, to);
        return to;
    }

    /**
     * setScale replaces every entry, so the result is a plain scale about (px, py) whatever
     * baseMatrix holds.
     */
    public final Matrix createScaleMatrixAt(float sx, float sy, float px, float py) {
        Matrix to = new Matrix();
        to.set(baseMatrix);
        to.setScale(sx, sy, px, py);
        return to;
    }

    /**
     * delta is used as a target point, not a distance; see setTranslateMatrix.
     */
    public final Matrix createTranslateMatrix(float[] delta) {
        Matrix out = new Matrix();
        setTranslateMatrix(delta, out);
        return out;
    }

    public final Matrix createZoomInMatrix(float px, float py) {
        Matrix out = new Matrix();
        setZoomInMatrix(px, py, out);
        return out;
    }

    public final Matrix createZoomOutMatrix(float px, float py) {
        Matrix out = new Matrix();
        setZoomOutMatrix(px, py, out);
        return out;
    }

    public final float getImageBottom() {
        return imageRect.bottom;
    }

    public final float getImageHeight() {
        return imageRect.height();
    }

    public final float getImageLeft() {
        return imageRect.left;
    }

    public final float getImageRight() {
        return imageRect.right;
    }

    public final float getImageTop() {
        return imageRect.top;
    }

    public final float getImageWidth() {
        return imageRect.width();
    }
    /**
     * Comparisons are strict, so these return false once scale equals the limit.
     */
    public final boolean canScaleUpX() {
        return scaleX < maxScaleX;
    }

    public final boolean canScaleUpY() {
        return scaleY < maxScaleY;
    }

    public final boolean canScaleDownX() {
        return scaleX > minScaleX;
    }

    public final boolean canScaleDownY() {
        return scaleY > minScaleY;
    }

    /**
     * The offset is cut to two decimals toward zero before comparing; e.g. 12.349 becomes 1234 /
     * 100 = 12.34.
     */
    public final boolean isBottomInBound(float offset) {
        return imageRect.bottom >= (int) (offset * 100.0F) / 100.0F;
    }

    /**
     * True only when neither axis has positive overscroll.
     */
    public final boolean isFixedTranslation() {
        return overscrollX <= 0.0F && overscrollY <= 0.0F;
    }

    /**
     * False until setViewSize has given both dimensions positive values.
     */
    public final boolean hasSize() {
        return (viewHeight > 0.0F && viewWidth > 0.0F);
    }
    public final boolean isHorizontalInBound(float offset) {
        return isLeftInBound(offset) && isRightInBound(offset);
    }

    public final boolean isInBound(float offsetX, float offsetY) {
        return isHorizontalInBound(offsetX) && isVerticalInBound(offsetY);
    }

    /**
     * Allows one pixel of slack; left 10.5 with offset 10 passes because 10.5 <= 11.
     */
    public final boolean isLeftInBound(float offset) {
        return imageRect.left <= offset + 1.0F;
    }

    public final boolean isRightInBound(float offset) {
        // Truncates to two decimals, then allows one pixel of slack; offset 300.456 gives 300.45 -
        // 1 = 299.45.
        return imageRect.right >= (int) (offset * 100.0F) / 100.0F - 1.0F;
    }

    /**
     * Unlike the left and right checks, this one has no slack.
     */
    public final boolean isTopInBound(float offset) {
        return imageRect.top <= offset;
    }

    public final boolean isValidScale() {
        return isValidScaleX() && isValidScaleY();
    }

    /**
     * Written as negated comparisons, so NaN values pass. Since the setters keep minScaleX at 1 or
     * more, this holds only when minScaleX is 1 and scaleX is not above it.
     */
    public final boolean isValidScaleX() {
        float f = scaleX;
        float f2 = minScaleX;
        return !(f > f2) && !(f2 > 1.0F);
    }

    public final boolean isValidScaleY() {
        float f = scaleY;
        float f2 = minScaleY;
        return !(f > f2) && !(f2 > 1.0F);
    }

    public final boolean isVerticalInBound(float offset) {
        return isTopInBound(offset) && isBottomInBound(offset);
    }

    /**
     * Reads the scale and translation entries of out, clamps them, stores them in the scale and
     * trans fields, and writes them back. Only entries 0, 2, 4 and 5 are rewritten; skew and
     * perspective entries keep the values read. A null imageRect counts as size 0, which limits
     * translation to the overscroll band.
     */
    public final void clampAndApply(Matrix out, RectF imageRect) {
        float width;
        float height;
        // Android Matrix value order: index 0 is scale X, 2 is translate X, 4 is scale Y, 5 is
        // translate Y.
        out.getValues(matrixBuffer);
        float[] values = matrixBuffer;
        float tx = values[2];
        float scaleX = values[0];
        float ty = values[5];
        float scaleY = values[4];

        float scaleX_ = scaleX;
        this.scaleX = Math.min(Math.max(minScaleX, scaleX_), maxScaleX);
        float scaleY_ = scaleY;
        this.scaleY = Math.min(Math.max(minScaleY, scaleY_), maxScaleY);

        if (imageRect != null) {
            width = imageRect.width();
            height = imageRect.height();
        } else {
            width = 0.0F;
            height = 0.0F;
        }

        float txMin = -width;
        float tx_ = tx;
        // Translation X may range from minus the extra width minus overscroll up to plus
        // overscroll. E.g. width 400, scale 2, overscroll 0 gives the range [-400, 0], so -500
        // becomes -400.
        this.transX = Math.min(Math.max(tx_, txMin * (this.scaleX - 1.0F) - overscrollX), overscrollX);

        // Translation Y may range from minus overscroll up to the extra height plus overscroll.
        // E.g. height 300, scale 2, overscroll 0 gives [0, 300], so -50 becomes 0.
        float tyMax = height * (this.scaleY - 1.0F) + overscrollY;
        float tyMin = -overscrollY;
        float ty_ = ty;
        this.transY = Math.max(Math.min(ty_, tyMax), tyMin);

        values[2] = transX;
        values[0] = this.scaleX;
        values[5] = transY;
        values[4] = this.scaleY;
        out.setValues(values);
    }

    public final void copyBaseMatrix(Matrix out) {
        out.reset();
        out.set(baseMatrix);
        out.postScale(1.0F, 1.0F, 0.0F, 0.0F);
    }

    /**
     * Returns the live matrix; changes made through it are not clamped until the next
     * clampAndApply.
     */
    public final Matrix getBaseMatrix() {
        return baseMatrix;
    }


    /**
     * The arguments are insets from each edge, converted to absolute coordinates with the current
     * view size. E.g. a 1080 by 1920 view with insets 10, 20, 30, 40 gives the rectangle (10, 20,
     * 1050, 1880).
     */
    public final void setImageBounds(float left, float top, float right, float bottom) {
        imageRect.set(left, top, this.viewWidth - right, this.viewHeight - bottom);
    }

    /**
     * A max of 0 means no upper limit. The re-clamp that follows also updates the scale and trans
     * fields.
     */
    public final void setMaxScaleX(float max) {
        float m = max;
        if (m == 0.0F) m = Float.MAX_VALUE;
        maxScaleX = m;
        clampAndApply(baseMatrix, this.imageRect);
    }
    public final void setMaxScaleY(float max) {
        float m = max;
        if (m == 0.0F) m = Float.MAX_VALUE;
        maxScaleY = m;
        clampAndApply(baseMatrix, this.imageRect);
    }


    /**
     * Values below 1 are raised to 1 before re-clamping.
     */
    public final void setMinScaleX(float min) {
        this.minScaleX = min < 1.0F ? 1.0F : min;
        clampAndApply(baseMatrix, this.imageRect);
    }

    public final void setMinScaleY(float min) {
        float m = min;
        if (m < 1.0F) m = 1.0F;
        minScaleY = m;
        clampAndApply(baseMatrix, this.imageRect);
    }


    /**
     * Converts dp to pixels but does not re-clamp, so the new band takes effect at the next
     * clampAndApply.
     */
    public final void setOverscrollX(float overscrollXDp) {
        overscrollX = DensityUtils.dpToPx(overscrollXDp);
    }

    public final void setOverscrollY(float overscrollYDp) {
        overscrollY = DensityUtils.dpToPx(overscrollYDp);
    }

    /**
     * Scales about the origin, so translation is scaled too; e.g. translation 100 with sx 2
     * becomes 200.
     */
    public final void setPostScale(float sx, float sy, Matrix to) {
        to.reset();
        to.set(baseMatrix);
        to.postScale(sx, sy);
    }

    /**
     * The pivot (px, py) stays at the same screen position after scaling.
     */
    public final void setPostScaleAt(float sx, float sy, float px, float py, Matrix to) {
        to.reset();
        to.set(baseMatrix);
        to.postScale(sx, sy, px, py);
    }

    public final void setScaleMatrix(float sx, float sy, Matrix out) {
        out.reset();
        out.set(baseMatrix);
        out.setScale(sx, sy);
    }


    /**
     * Sets both limits before a single re-clamp, so no clamp ever runs with only one of them
     * changed.
     */
    public final void setScaleXRange(float min, float max) {
        float maxValue = max;
        if (maxValue == 0.0F) maxValue = Float.MAX_VALUE;
        minScaleX = min < 1.0F ? 1.0F : min;
        maxScaleX = maxValue;
        clampAndApply(baseMatrix, this.imageRect);
    }

    public final void setScaleYRange(float min, float max) {
        float maxValue = max;
        if (maxValue == 0.0F) maxValue = Float.MAX_VALUE;
        minScaleY = min < 1.0F ? 1.0F : min;
        maxScaleY = maxValue;
        clampAndApply(baseMatrix, this.imageRect);
    }

    /**
     * Shifts by the point's offset from the image's top-left corner, then clamps, commits and
     * invalidates the view. E.g. image left 10 and start x 60 give a shift of 50 pixels to the
     * left.
     */
    public final void scrollBy(float[] start, View view) {
        Matrix matrix = tempMatrix;
        matrix.reset();
        matrix.set(baseMatrix);
        float tx = start[0] - imageRect.left;
        float ty = start[1] - imageRect.top;
        matrix.postTranslate(-tx, -ty);
        applyMatrix(matrix, view, true);
    }

    /**
     * Builds the same translation as scrollBy without clamping or committing it.
     */
    public final void setTranslateMatrix(float[] target, Matrix matrix) {
        matrix.reset();
        matrix.set(baseMatrix);
        float tx = target[0] - imageRect.left;
        float ty = target[1] - imageRect.top;
        matrix.postTranslate(-tx, -ty);
    }

    public final void setViewSize(float width, float height) {
        RectF current = imageRect;
        // Insets are taken from the old size and re-applied to the new one.
        float left = current.left;
        float top = current.top;
        // These insets must be read before viewWidth and viewHeight change, because both getters
        // use the view size. E.g. width 1000 to 800 with right edge 980 keeps inset 20 and gives a
        // new right edge of 780.
        float right = getRightInset();
        float bottom = getBottomInset();
        viewHeight = height;
        viewWidth = width;
        setImageBounds(left, top, right, bottom);
    }

    public final void setZoomInMatrix(float px, float py, Matrix out) {
        out.reset();
        out.set(baseMatrix);
        // Each zoom-in step scales by 1.4 about the pivot. A zoom-out step of 0.7 does not undo
        // it: 1.4 * 0.7 = 0.98.
        out.postScale(1.4F, 1.4F, px, py);
    }

    public final void setZoomOutMatrix(float px, float py, Matrix out) {
        out.reset();
        out.set(baseMatrix);
        out.postScale(0.7F, 0.7F, px, py);
    }

    /**
     * Sets both min limits to 1, then writes baseMatrix with scale 1 and no translation into
     * matrix. Skew and perspective entries are kept. baseMatrix itself and the scale fields are
     * unchanged.
     */
    public final void resetZoom(Matrix matrix) {
        minScaleX = 1.0F;
        minScaleY = 1.0F;
        matrix.set(baseMatrix);
        float[] matrixValues = this.matrixValues;
        for (int i = 0; i < 9; i++) {
            matrixValues[i] = 0.0F;
        }
        matrix.getValues(matrixValues);
        matrixValues[2] = 0.0F;
        matrixValues[5] = 0.0F;
        matrixValues[0] = 1.0F;
        matrixValues[4] = 1.0F;
        matrix.setValues(matrixValues);
    }
}
