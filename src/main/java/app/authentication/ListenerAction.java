/*
 * Runnable that drives the progress dialog of the activity behind an AuthNotificationsFragment,
 * with kind choosing between showing and dismissing it.
 */
package app.authentication;

import app.base2.BaseMqttActivity;
import authentication.AuthNavigationListener;
import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.views.authentication.ActAuthentication;

public final class ListenerAction implements Runnable {
    public final int kind;
    /**
     * Its listener must be set before run; a null listener raises an uninitialized-property
     * exception instead of touching any dialog.
     */
    public final AuthNotificationsFragment owner;

    public ListenerAction(AuthNotificationsFragment authNotificationsFragment, int i) {
        this.kind = i;
        this.owner = authNotificationsFragment;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        AuthNotificationsFragment owner = this.owner;
        // kind 0 shows the progress dialog, any other kind dismisses it
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                AuthNavigationListener listener = owner.listener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                ((ActAuthentication) listener).showProgressDialog(false);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                AuthNavigationListener listener = owner.listener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                ((BaseMqttActivity) listener).dismissProgressDialog();
                return;
            }
        }
    }
}
