/*
 * Keeps the child resting directly on top of the view with the given id, moving it each time that
 * view changes.
 */
package net.rensatix.platform.views.lte.dashboard.home;

import app.layout.CoordinatorBehavior;

import android.content.Context;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class MapFloatingButtonBehaviour extends CoordinatorBehavior {
    
    public final int viewId;
    
    public MapFloatingButtonBehaviour(Context context, int viewId) {
        this.viewId = viewId;
    }
    
    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency.getId() == this.viewId;
    }
    
    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // A dependency at y 900 and a child 120 tall put the child at y 780; margins are not taken
        // into account here.
        child.setY(dependency.getY() - (float) child.getHeight());
        return false;
    }
}
