/*
 * Builds a matrix that maps a view's local coordinates into those of a given ancestor. It recurses
 * to the topmost intermediate parent first, then pre-applies each parent's scroll, each view's
 * position and any non-identity transform.
 */
package app.layout;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public abstract class MatrixUtils {
    public static final ThreadLocal threadMatrices = new ThreadLocal<>();
    public static final ThreadLocal threadInverseMatrices = new ThreadLocal<>();

    /**
     * The caller supplies the starting matrix, normally identity. For a view at (10, 20) in a
     * parent at (0, 100) scrolled down by 5, local (0, 0) maps to (10, 115).
     */
    public static void offsetDescendantMatrix(ViewParent viewParent, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if ((parent instanceof View) && parent != viewParent) {
            View view2 = (View) parent;
            offsetDescendantMatrix(viewParent, view2, matrix);
            matrix.preTranslate(-view2.getScrollX(), -view2.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
