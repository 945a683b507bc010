/*
 * Saves debug switch states. Each instance is bound to a DebugOptionsFragment and a mode at
 * construction. When its switch changes under a user press, it writes the new checked value as a
 * boolean under the key for that mode: 0 uses PREF_CSD_DEBUG_SHOW_MQTT_STATUS, 1 uses
 * PREF_CSD_OB_ENCRYPTION, 2 uses PREF_CSD_DEBUG_USE_MQTT_FOR_PROVISIONING, and any other value
 * uses PREF_CSD_DEBUG_REQUEST_CONNECTION_STATUS. Every write goes through the shared
 * AppPreferences.sharedPreferences instance, which must be set before any pressed change arrives.
 */
package app.debug;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.prefs.AppPreferences;

public final class DebugSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Picks the preference key in onCheckedChanged with no range check, so values outside 0 to 2,
     * negatives included, all reach the connection-status key.
     */
    public final int mode;
    public final DebugOptionsFragment target;

    /**
     * Argument order is fragment then mode, the same as in FocusChangeListener and
     * RequestTimeoutClickListener.
     */
    public DebugSwitchListener(DebugOptionsFragment debugOptionsFragment, int i) {
        this.mode = i;
        this.target = debugOptionsFragment;
    }

    /**
     * z2 is the new checked state and is stored as-is; switching on in mode 1 stores
     * PREF_CSD_OB_ENCRYPTION as true.
     */
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z2) {
        switch (this.mode) {
            case 0:
                DebugOptionsFragment debugOptionsFragment = this.target;
                DebugOptionsFragment.Companion companion = DebugOptionsFragment.Companion;
                Intrinsics.checkNotNullParameter(debugOptionsFragment, "this$0");
                // isPressed filters out changes that arrive while the button isn't pressed, such
                // as a setChecked call from code, so only touch-driven toggles are written.
                if (compoundButton.isPressed()) {
                    SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
                    // A null field means AppPreferences was never initialised; the Kotlin helper
                    // then throws UninitializedPropertyAccessException, so the throw null after it
                    // is never reached.
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        Intrinsics.checkNotNull(editor);
                        editor.putBoolean("PREF_CSD_DEBUG_SHOW_MQTT_STATUS", z2);
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, without reporting a failure to the caller.
                        editor.apply();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                } else {
                    return;
                }
            case 1:
                DebugOptionsFragment debugOptionsFragment2 = this.target;
                DebugOptionsFragment.Companion companion2 = DebugOptionsFragment.Companion;
                Intrinsics.checkNotNullParameter(debugOptionsFragment2, "this$0");
                if (compoundButton.isPressed()) {
                    SharedPreferences sharedPreferences2 = AppPreferences.sharedPreferences;
                    if (sharedPreferences2 != null) {
                        SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                        Intrinsics.checkNotNull(editor2);
                        editor2.putBoolean("PREF_CSD_OB_ENCRYPTION", z2);
                        editor2.apply();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                } else {
                    return;
                }
            case 2:
                DebugOptionsFragment debugOptionsFragment3 = this.target;
                DebugOptionsFragment.Companion companion3 = DebugOptionsFragment.Companion;
                Intrinsics.checkNotNullParameter(debugOptionsFragment3, "this$0");
                if (compoundButton.isPressed()) {
                    SharedPreferences sharedPreferences3 = AppPreferences.sharedPreferences;
                    if (sharedPreferences3 != null) {
                        SharedPreferences.Editor editor3 = sharedPreferences3.edit();
                        Intrinsics.checkNotNull(editor3);
                        editor3.putBoolean("PREF_CSD_DEBUG_USE_MQTT_FOR_PROVISIONING", z2);
                        editor3.apply();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                } else {
                    return;
                }
            // Reached for every mode other than 0, 1 and 2, so a mistyped mode silently toggles
            // the connection-status flag.
            default:
                DebugOptionsFragment debugOptionsFragment4 = this.target;
                DebugOptionsFragment.Companion companion4 = DebugOptionsFragment.Companion;
                Intrinsics.checkNotNullParameter(debugOptionsFragment4, "this$0");
                if (compoundButton.isPressed()) {
                    SharedPreferences sharedPreferences4 = AppPreferences.sharedPreferences;
                    if (sharedPreferences4 != null) {
                        SharedPreferences.Editor editor4 = sharedPreferences4.edit();
                        Intrinsics.checkNotNull(editor4);
                        editor4.putBoolean("PREF_CSD_DEBUG_REQUEST_CONNECTION_STATUS", z2);
                        editor4.apply();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
