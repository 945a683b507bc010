/*
 * Long-click listener whose behavior is picked by kind. Kind 0 reads data as a ProductScreenRoute,
 * checks that it is non-null and consumes the press. Any other kind forwards the press to
 * listener, passing the PsSDTRemoteCommandButtonView held in data as the view.
 */
package app.devices2;

import app.lambdas.ProductScreenRoute;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import net.rensatix.platform.views.fenbeno.customViews.PsSDTRemoteCommandButtonView;

public final class ClickDispatcher implements View.OnLongClickListener {

    public final int kind;
    public final Object listener;
    public final Object data;

    public ClickDispatcher(int kind, Object listener, Object data) {
        this.kind = kind;
        this.listener = listener;
        this.data = data;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                ProductScreenRoute item = (ProductScreenRoute) data;
                Intrinsics.checkNotNullParameter(item, "$item");
                return true;
            default:
                // These casts throw ClassCastException if listener or data does not have the type
                // this kind expects.
                View.OnLongClickListener longClick = (View.OnLongClickListener) listener;
                PsSDTRemoteCommandButtonView button = (PsSDTRemoteCommandButtonView) data;
                PsSDTRemoteCommandButtonView.Companion companion2 = PsSDTRemoteCommandButtonView.Companion;
                Intrinsics.checkNotNullParameter(button, "this$0");
                // A null listener still returns true, so the press counts as handled either way.
                if (longClick != null) longClick.onLongClick(button);
                return true;
        }
    }
}
