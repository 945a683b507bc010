/*
 * Passes a CoordinatorLayout's child add and remove events on to the listener held in the owner's
 * u0 field, skipping the call when that field is null. A removal first calls the owner's q with 2,
 * so that call always runs before any forwarded removal callback.
 */
package app.layout;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class HierarchyChangeForwarder implements ViewGroup.OnHierarchyChangeListener {
    public final CoordinatorLayout owner;

    public HierarchyChangeForwarder(CoordinatorLayout coordinatorLayout) {
        this.owner = coordinatorLayout;
    }

    @Override
    public final void onChildViewAdded(View view, View view2) {
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.owner.u0;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(view, view2);
        }
    }

    @Override
    public final void onChildViewRemoved(View view, View view2) {
        this.owner.q(2);
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.owner.u0;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(view, view2);
        }
    }
}
