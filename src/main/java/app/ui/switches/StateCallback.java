package app.ui.switches;

import android.graphics.Typeface;

import app.ui.widget.StatefulView;
import app.ui.widget.TextLabel;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Font callback of a text style; kind 1 belongs to a TextLabel: once a font arrives late (or fails
 * to), the label is measured again and its view refreshed.
 */
public final class StateCallback extends TextAppearanceFontCallback {
    public final int kind;
    public final Object target;

    public StateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        // A font resolved at once is already in the paint that was just measured.
        if (!fontResolvedSynchronously) {
            remeasure();
        }
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        remeasure();
    }

    private void remeasure() {
        TextLabel label = (TextLabel) this.target;
        label.needsMeasure = true;
        StatefulView view = (StatefulView) label.owner.get();
        if (view != null) {
            view.refresh();
        }
    }
}
