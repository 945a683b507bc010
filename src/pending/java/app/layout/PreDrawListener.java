/*
 * Pre-draw callback whose kind selects among three jobs on the object it holds. Kind 0 calls a
 * CoordinatorLayout's q method with 0, kind 1 waits for a ViewSizeTracker's view to have a usable
 * size, and any other kind watches a CollapsingHeader for rotation changes. Every branch returns
 * true, so the pending frame is never cancelled. The size branch is the only one that unregisters
 * itself, and only after it has reported a size.
 */
package app.layout;

import app.fab.CollapsingHeader;
import app.imagerequest.ViewAnimatable;
import app.imagetarget.SizeCallback;
import app.imagetarget.ViewSizeTracker;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    /**
     * For kind 1 this must be a WeakReference to a ViewSizeTracker, for kind 0 a
     * CoordinatorLayout, and for any other kind a CollapsingHeader.
     */
    public final Object target;

    public PreDrawListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onPreDraw() {
        int i = 0;
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                ((CoordinatorLayout) obj).q(0);
                return true;
            case 1:
                if (Log.isLoggable("ViewTarget", 2)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("OnGlobalLayoutListener called attachStateListener=").append(this);
                    Log.v("ViewTarget", sb.toString());
                }
                ViewSizeTracker tracker = (ViewSizeTracker) ((WeakReference) obj).get();
                if (tracker != null && !tracker.callbacks.isEmpty()) {
                    View view = tracker.view;
                    int paddingLeft = view.getPaddingLeft() + view.getPaddingRight();
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // Each axis passes resolveSize the current size, the layout-params size (0
                    // when the view has no params) and the summed padding on that axis.
                    int a = tracker.resolveSize(view.getWidth(), layoutParams != null ? layoutParams.width : 0, paddingLeft);
                    int paddingTop = view.getPaddingTop() + view.getPaddingBottom();
                    ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                    int a2 = tracker.resolveSize(view.getHeight(), layoutParams2 != null ? layoutParams2.height : 0, paddingTop);
                    // Integer.MIN_VALUE stands for an original (unconstrained) size
                    if ((a > 0 || a == Integer.MIN_VALUE) && (a2 > 0 || a2 == Integer.MIN_VALUE)) {
                        // Both axes are usable here; if either was not, the listener stays
                        // registered and tries again at the next pre-draw. Callbacks are notified
                        // from a copy, so a callback that changes the tracker's list cannot
                        // disturb the loop.
                        ArrayList arrayList = new ArrayList(tracker.callbacks);
                        int size = arrayList.size();
                        while (i < size) {
                            Object obj2 = arrayList.get(i);
                            i++;
                            ((ViewAnimatable) ((SizeCallback) obj2)).onSizeReady(a, a2);
                        }
                        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                        // Removing from an observer that is no longer alive would throw, hence the
                        // check. The tracker then drops its listener and callbacks, so each
                        // waiting callback is told a size once.
                        if (viewTreeObserver.isAlive()) {
                            viewTreeObserver.removeOnPreDrawListener(tracker.preDrawListener);
                        }
                        tracker.preDrawListener = null;
                        tracker.callbacks.clear();
                        return true;
                    }
                    return true;
                }
                return true;
            default:
                CollapsingHeader collapsingHeader = (CollapsingHeader) obj;
                float rotation = collapsingHeader.view.getRotation();
                // updateRotation runs only when the rotation differs from the last value seen, and
                // the new value is stored first.
                if (collapsingHeader.lastRotation != rotation) {
                    collapsingHeader.lastRotation = rotation;
                    collapsingHeader.updateRotation();
                }
                return true;
        }
    }

    public PreDrawListener(ViewSizeTracker tracker) {
        this.kind = 1;
        // Holding the tracker weakly means the view tree's listener list does not by itself keep
        // the tracker reachable.
        this.target = new WeakReference<>(tracker);
    }
}
