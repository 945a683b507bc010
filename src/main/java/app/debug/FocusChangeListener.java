/*
 * Refreshes a timeout row on the bound DebugOptionsFragment when its input loses focus: mode 0
 * calls refreshScanDeviceTimeout and any other mode calls refreshRequestNetworkTimeout. Gaining
 * focus does nothing.
 */
package app.debug;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int mode;
    public final DebugOptionsFragment target;

    public FocusChangeListener(DebugOptionsFragment debugOptionsFragment, int i) {
        this.mode = i;
        this.target = debugOptionsFragment;
    }

    /**
     * z2 is true when the view gains focus; only the false case, losing focus, triggers a refresh.
     */
    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z2) {
        switch (this.mode) {
            case 0:
                DebugOptionsFragment debugOptionsFragment = this.target;
                DebugOptionsFragment.Companion companion = DebugOptionsFragment.Companion;
                Intrinsics.checkNotNullParameter(debugOptionsFragment, "this$0");
                if (!z2) {
                    debugOptionsFragment.refreshScanDeviceTimeout();
                    return;
                }
                return;
            // Any mode but 0 lands here, so mode 1 and mode 7 behave the same.
            default:
                DebugOptionsFragment debugOptionsFragment2 = this.target;
                DebugOptionsFragment.Companion companion2 = DebugOptionsFragment.Companion;
                Intrinsics.checkNotNullParameter(debugOptionsFragment2, "this$0");
                if (!z2) {
                    debugOptionsFragment2.refreshRequestNetworkTimeout();
                    return;
                }
                return;
        }
    }
}
