/*
 * Passes the distance between the bottom of the CoordinatorLayout and the top of the view with the
 * given id to a callback whenever that view moves; the child itself is not moved.
 */
package net.rensatix.platform.views.lte.dashboard.home;

import kotlin.jvm.functions.Function1;

import app.lte.dashboard2.MultiActionLambda;

import app.layout.CoordinatorBehavior;

import android.content.Context;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class MapContainerBehaviour extends CoordinatorBehavior {
    
    public final int viewId;
    public final Function1 callback;
    
    public MapContainerBehaviour(Context context, int viewId, MultiActionLambda callback) {
        this.viewId = viewId;
        this.callback = callback;
    }
    
    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency.getId() == this.viewId;
    }
    
    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // For a parent 2000 px tall and a dependency at y 1400, the callback receives 600f, boxed
        // as a Float for the Function1.
        Float yPosition = parent.getHeight() - dependency.getY();
        this.callback.invoke(yPosition);
        return false;
    }
}
