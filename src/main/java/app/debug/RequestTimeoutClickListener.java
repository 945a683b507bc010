/*
 * Drives the request-network-timeout controls of a DebugOptionsFragment in two click modes. In
 * mode 0, if llRequestNetworkTimeout is already visible, the click hands off to
 * refreshRequestNetworkTimeout. Otherwise it hides the label and value texts, sets a fixed icon,
 * shows the layout and its done text, and loads the picker with the timeout in seconds. Any other
 * mode saves the picker value to preferences in milliseconds and then refreshes. The two modes
 * round-trip: a saved 45 becomes 45000 ms and reappears in the picker as 45.
 */
package app.debug;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util3.CsdUtilsKt;
import app.util3.DebugNetworkTimeoutKt;
import app.util3.ViewExtensions;

import app.prefs.AppPreferences;

public final class RequestTimeoutClickListener implements View.OnClickListener {
    public final int mode;
    public final DebugOptionsFragment fragment;

    public RequestTimeoutClickListener(DebugOptionsFragment debugOptionsFragment, int i) {
        this.mode = i;
        this.fragment = debugOptionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long j;
        switch (this.mode) {
            case 0:
                DebugOptionsFragment debugOptionsFragment = this.fragment;
                DebugOptionsFragment.Companion companion = DebugOptionsFragment.Companion;
                Intrinsics.checkNotNullParameter(debugOptionsFragment, "this$0");
                LinearLayout linearLayout = debugOptionsFragment.getBinding().llRequestNetworkTimeout;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "llRequestNetworkTimeout");
                // The layout's visibility is the deciding state; when it is visible, the setup
                // below is skipped entirely.
                if (ViewExtensions.isVisible(linearLayout)) {
                    debugOptionsFragment.refreshRequestNetworkTimeout();
                    return;
                }
                TextView textView = debugOptionsFragment.getBinding().tvRequestNetworkTimeoutLabel;
                Intrinsics.checkNotNullExpressionValue(textView, "tvRequestNetworkTimeoutLabel");
                ViewExtensions.setGone(textView);
                TextView textView2 = debugOptionsFragment.getBinding().tvRequestNetworkTimeoutValue;
                Intrinsics.checkNotNullExpressionValue(textView2, "tvRequestNetworkTimeoutValue");
                ViewExtensions.setGone(textView2);
                debugOptionsFragment.getBinding().ivRequestNetworkTimeoutIcon.setImageResource(2131231248);
                LinearLayout linearLayout2 = debugOptionsFragment.getBinding().llRequestNetworkTimeout;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "llRequestNetworkTimeout");
                ViewExtensions.setVisible(linearLayout2);
                TextView textView3 = debugOptionsFragment.getBinding().tvRequestNetworkTimeoutDone;
                Intrinsics.checkNotNullExpressionValue(textView3, "tvRequestNetworkTimeoutDone");
                ViewExtensions.setVisible(textView3);
                // Falls back to 30 seconds when no timeout is stored.
                if (DebugNetworkTimeoutKt.hasDebugNetworkTimeout()) {
                    j = DebugNetworkTimeoutKt.getDebugNetworkTimeout();
                } else {
                    j = 30000;
                }
                // Integer division turns milliseconds into whole seconds: 30000 gives 30, and
                // 45999 gives 45 because the remainder is dropped.
                debugOptionsFragment.getBinding().npRequestNetworkTimeout.setValue((int) (j / ((long) 1000)));
                return;
            default:
                DebugOptionsFragment debugOptionsFragment2 = this.fragment;
                DebugOptionsFragment.Companion companion2 = DebugOptionsFragment.Companion;
                Intrinsics.checkNotNullParameter(debugOptionsFragment2, "this$0");
                // The 1000L operand widens the int picker value before multiplying, so the product
                // is computed as a long; 45 becomes 45000 ms.
                long value = debugOptionsFragment2.getBinding().npRequestNetworkTimeout.getValue() * 1000L;
                SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
                // When preferences are null, the method throws
                // UninitializedPropertyAccessException, so nothing is saved and no refresh runs.
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    Intrinsics.checkNotNull(editor);
                    editor.putLong("PREF_CSD_DEBUG_REQUEST_NETWORK_TIMEOUT", value);
                    editor.apply();
                    // apply has already updated the in-memory preferences, so reads from the same
                    // preferences during the refresh see the new timeout.
                    debugOptionsFragment2.refreshRequestNetworkTimeout();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
        }
    }
}
