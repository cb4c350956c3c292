/*
 * Maps a rectangle from a descendant view's coordinates into an ancestor ViewGroup's coordinates.
 * transformMatrixToAncestor builds the matrix recursively, folding in each view's position, its
 * parent's scroll and its own transform. mapRectToAncestor applies that matrix using a Matrix and
 * a RectF reused per thread, and getDescendantRect starts from the view's full bounds.
 */
package ir.tapsell.plus;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class ViewMatrixUtils {
    // One Matrix and one RectF per thread, reused so a call does not allocate after the first call
    // on that thread.
    public static final ThreadLocal matrixThreadLocal = new ThreadLocal();
    public static final ThreadLocal rectFThreadLocal = new ThreadLocal();

    // The walk stops at viewGroup or at the first parent that is not a View, so if viewGroup is
    // not an ancestor the matrix reaches the root.
    public static void transformMatrixToAncestor(View view, ViewGroup viewGroup, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View view2 = (View) parent;
            if (view2 != viewGroup) {
                // The parent chain is built first, and later pre-operations act on a point
                // earlier, so the view's own matrix applies first and the outermost offsets apply
                // last.
                transformMatrixToAncestor(view2, viewGroup, matrix);
                // Scrolled content is shifted by the opposite of the scroll, so the parent's
                // scroll is subtracted.
                matrix.preTranslate(-view2.getScrollX(), -view2.getScrollY());
            }
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }

    public static void mapRectToAncestor(@NonNull ViewGroup viewGroup, @NonNull View view, @NonNull Rect rect) {
        ThreadLocal threadLocal = matrixThreadLocal;
        Matrix matrix = (Matrix) threadLocal.get();
        if (matrix == null) {
            matrix = new Matrix();
            threadLocal.set(matrix);
        } else {
            // The cached matrix still holds the previous call's transform, so it must be reset.
            matrix.reset();
        }
        transformMatrixToAncestor(view, viewGroup, matrix);
        ThreadLocal threadLocal2 = rectFThreadLocal;
        RectF rectF = (RectF) threadLocal2.get();
        if (rectF == null) {
            rectF = new RectF();
            threadLocal2.set(rectF);
        }
        rectF.set(rect);
        matrix.mapRect(rectF);
        // Adds 0.5 before the truncating cast, which rounds non-negative edges to the nearest
        // integer: 10.6 becomes 11, but -1.4 becomes 0 because the cast truncates toward zero.
        rect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

    public static void getDescendantRect(@NonNull ViewGroup viewGroup, @NonNull View view, @NonNull Rect rect) {
        // Starts from the view's own bounds at its local origin, so the result is where the whole
        // view sits inside the ancestor.
        rect.set(0, 0, view.getWidth(), view.getHeight());
        mapRectToAncestor(viewGroup, view, rect);
    }
}
