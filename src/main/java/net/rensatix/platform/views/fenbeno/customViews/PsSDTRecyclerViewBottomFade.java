/*
 * Draws this RecyclerView's fading edge at full strength at the bottom and never at the top; the
 * edge only shows when fading edges are enabled on the view.
 */
package net.rensatix.platform.views.fenbeno.customViews;

import checks.NullChecks;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

// Fades only the bottom edge of the list, never the top
public final class PsSDTRecyclerViewBottomFade extends RecyclerView {
    @Override
    public float getBottomFadingEdgeStrength() {
        return 1.0f;
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return 0.0f;
    }

    /**
     * Only the XML-inflation constructor exists, and it passes default style 0.
     */
    public PsSDTRecyclerViewBottomFade(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        NullChecks.checkParamNotNull(context, "context");
    }
}
