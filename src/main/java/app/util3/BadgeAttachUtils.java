package app.util3;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import app.badge.CountBadgeDrawable;

/** Puts a count badge over an anchor view, drawn in the overlay of container (or of the anchor). */
public final class BadgeAttachUtils {
    private BadgeAttachUtils() {
    }

    public static void attach(CountBadgeDrawable badge, View anchor, ViewGroup container) {
        Rect anchorBounds = new Rect();
        anchor.getDrawingRect(anchorBounds);
        View host = anchor;
        if (container != null && container != anchor) {
            // The container need not hold the anchor: both positions are taken in the window.
            int[] anchorLocation = new int[2];
            int[] containerLocation = new int[2];
            anchor.getLocationInWindow(anchorLocation);
            container.getLocationInWindow(containerLocation);
            anchorBounds.offset(anchorLocation[0] - containerLocation[0], anchorLocation[1] - containerLocation[1]);
            host = container;
        }
        badge.anchorBounds.set(anchorBounds);
        badge.updateBounds();
        host.getOverlay().add(badge);
    }
}
