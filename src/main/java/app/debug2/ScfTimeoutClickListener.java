/*
 * Handles two kinds of click on the debug options screen, chosen by classId. Value 0 opens the
 * request network timeout editor, or closes it if it is already open. When opening, it hides the
 * label and value, changes the icon, shows the editor and its done button, and loads the stored
 * timeout into the number picker. Any other value reads the picker, stores the timeout in
 * milliseconds under the same preference key, and closes the editor.
 */
package app.debug2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.util3.ViewExtensionsKt;

import app.prefs.AppPreferences;

public final class ScfTimeoutClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 toggles the editor and every other value saves the picker
     * value.
     */
    public final int classId;
    public final DebugOptionsFragment fragment;

    public ScfTimeoutClickListener(DebugOptionsFragment debugOptionsFragment, int i) {
        this.classId = i;
        this.fragment = debugOptionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        DebugOptionsFragment debugOptionsFragment = this.fragment;
        switch (i) {
            case 0: {
                LinearLayout container = debugOptionsFragment.getBinding().llRequestNetworkTimeout;
                // A second click while the editor is visible closes it instead of loading the
                // picker again.
                if (ViewExtensionsKt.isVisible(container)) {
                    debugOptionsFragment.hideRequestNetworkTimeout();
                } else {
                    TextView label = debugOptionsFragment.getBinding().tvRequestNetworkTimeoutLabel;
                    ViewExtensionsKt.gone(label);
                    TextView value = debugOptionsFragment.getBinding().tvRequestNetworkTimeoutValue;
                    ViewExtensionsKt.gone(value);
                    debugOptionsFragment.getBinding().ivRequestNetworkTimeout.setImageResource(2131231248);
                    LinearLayout editor = debugOptionsFragment.getBinding().llRequestNetworkTimeout;
                    ViewExtensionsKt.visible(editor);
                    TextView done = debugOptionsFragment.getBinding().tvRequestNetworkTimeoutDone;
                    ViewExtensionsKt.visible(done);
                    // Stored timeout is in milliseconds, the picker shows seconds
                    int seconds = (int) ((AppPreferences.getSharedPreferences().contains("PREF_SCF_DEBUG_REQUEST_NETWORK_TIMEOUT")
                            ? AppPreferences.getSharedPreferences().getLong("PREF_SCF_DEBUG_REQUEST_NETWORK_TIMEOUT", -1L) : 5000L) / 1000L);
                    // Integer division truncates, so a stored 12500 ms shows as 12 seconds; with
                    // no stored key the picker starts at 5000 / 1000 = 5.
                    debugOptionsFragment.getBinding().npRequestNetworkTimeout.setValue(seconds);
                }
                return;
            }
            default: {
                // Seconds become milliseconds through long arithmetic, so a picker value of 30 is
                // stored as 30000.
                long timeout = debugOptionsFragment.getBinding().npRequestNetworkTimeout.getValue() * 1000L;
                SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
                // This branch reads the field directly rather than calling getSharedPreferences,
                // so a field that was never set throws here before anything is written.
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong("PREF_SCF_DEBUG_REQUEST_NETWORK_TIMEOUT", timeout);
                editor.apply();
                // apply() writes asynchronously, and the editor is hidden without waiting for the
                // write to finish.
                debugOptionsFragment.hideRequestNetworkTimeout();
                return;
            }
        }
    }
}
