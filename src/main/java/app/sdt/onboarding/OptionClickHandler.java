/*
 * Click listener for ConnectionErrorFragment's two option buttons: variant 0 forwards to the
 * fragment listener's onPrimaryAction, and any other variant to onSecondaryAction, passing the
 * fragment in both cases.
 */
package app.sdt.onboarding;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class OptionClickHandler implements View.OnClickListener {
    /**
     * 0 selects the primary action; every other value selects the secondary one.
     */
    public final int variant;
    public final ConnectionErrorFragment fragment;

    public OptionClickHandler(ConnectionErrorFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        ConnectionErrorFragment fragment = this.fragment;
        switch (variant) {
            case 0:
                {
                    ConnectionErrorFragment.Companion companion = ConnectionErrorFragment.Companion;
                    OptionListener listener = fragment.listener;
                    // A click before the fragment's listener is assigned throws
                    // UninitializedPropertyAccessException naming listener; the throw null after
                    // it is not reached. The secondary branch below checks the same way.
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    listener.onPrimaryAction(fragment);
                    return;
                }
            default:
                {
                    ConnectionErrorFragment.Companion companion = ConnectionErrorFragment.Companion;
                    OptionListener listener = fragment.listener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    listener.onSecondaryAction(fragment);
                    return;
                }
        }
    }
}
