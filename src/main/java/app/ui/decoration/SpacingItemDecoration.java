/*
 * Pulls every RecyclerView item except the first to the left with a negative left offset, computed
 * once from three constructor values.
 */
package app.ui.decoration;

import kotlin.jvm.internal.Intrinsics;
import app.util3.PlatformUtils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final float endEdge;
    public final float leftEdge;
    public final float spacing;

    public SpacingItemDecoration(int i, int i2) {
        this(i, 20.0f, i2);
    }

    /**
     * With i = 100, f = 20 and i2 = 3: leftEdge = -100, spacing = 20 and endEdge = -((3 + 1) * 20
     * + 20) = -100. The two-argument form uses 20 percent.
     */
    public SpacingItemDecoration(int i, float f, int i2) {
        float f2 = i;
        this.leftEdge = f2 * -1.0f;
        this.spacing = f / 100.0f * f2;
        this.endEdge = (((float) i2 - -1) * this.spacing + this.spacing) * -1.0f;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.ViewHolder viewHolderChildViewHolder = parent.getChildViewHolder(view);
        // The first item keeps the default offset.
        if (viewHolderChildViewHolder == null || viewHolderChildViewHolder.getAbsoluteAdapterPosition() != 0) {
            float f = this.endEdge;
            float f2 = this.leftEdge;
            // In that example endEdge <= leftEdge, so the offset becomes -100 + 20 = -80; with i2
            // = 0, endEdge = -40 is kept and the left offset is -40.
            if (f <= f2) {
                f = f2 + this.spacing;
            }
            outRect.left = PlatformUtils.roundToInt(f);
        }
    }
}
