/*
 * Ties a view to the sibling with one fixed ID in a CoordinatorLayout and moves the view each time
 * that sibling changes, so the view's bottom edge meets the sibling's top.
 */
package net.rensatix.platform.views.lte.dashboard.fences.fencesetup.drawing;

import kotlin.jvm.internal.Intrinsics;

import app.layout.CoordinatorBehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CreateFenceMapFloatingButtonBehaviour extends CoordinatorBehavior {
    /**
     * CoordinatorLayout builds behaviors named in layout XML through this (Context, AttributeSet)
     * constructor; the attribute set is not read.
     */
    public CreateFenceMapFloatingButtonBehaviour(Context context, AttributeSet attributeSet) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View view, View view2) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return view2.getId() == 2131362865;
    }

    // Keeps the view sitting right on top of the dependency
    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View view, View dependency) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        // Worked case: if the dependency's top is at 800 and this view is 120 tall, the view's y
        // becomes 680.
        view.setY(dependency.getY() - ((float) view.getHeight()));
        return false;
    }
}
