/*
 * Formats NumberPicker values as the number followed by a unit word taken from the target
 * fragment. Modes 0 and 1 get the unit from formatSecondsLabel, given the value in milliseconds.
 * Other modes get it from a plural string resource whose form is chosen by the value itself.
 */
package app.debug;

import kotlin.jvm.internal.Intrinsics;

import android.widget.NumberPicker;

import java.util.Arrays;
import java.util.Locale;

import androidx.fragment.app.Fragment;

/**
 * NumberPicker label formatter. Modes 0 and 1 cast the target to DebugOptionsFragment and any
 * other mode to app.debug2.DebugOptionsFragment (the timeout picker), so a mismatched target throws ClassCastException.
 */
public final class TimeoutFormatter implements NumberPicker.Formatter {
    public final int mode;
    public final Fragment target;

    public TimeoutFormatter(Fragment appFragment, int i) {
        this.mode = i;
        this.target = appFragment;
    }

    @Override // android.widget.NumberPicker.Formatter
    public final String format(int i) {
        switch (this.mode) {
            case 0:
                DebugOptionsFragment debugOptionsFragment = (DebugOptionsFragment) this.target;
                DebugOptionsFragment.Companion companion = DebugOptionsFragment.Companion;
                Intrinsics.checkNotNullParameter(debugOptionsFragment, "this$0");
                // The picker value is seconds, and multiplying by 1000L gives milliseconds for the
                // label: 90 becomes 90000, while the number shown stays 90.
                long j = i * 1000L;
                return String.format("%d %s", Arrays.copyOf(new Object[]{Integer.valueOf(i), debugOptionsFragment.formatSecondsLabel(j)}, 2));
            // Produces exactly the same output as mode 0.
            case 1:
                DebugOptionsFragment debugOptionsFragment2 = (DebugOptionsFragment) this.target;
                DebugOptionsFragment.Companion companion2 = DebugOptionsFragment.Companion;
                Intrinsics.checkNotNullParameter(debugOptionsFragment2, "this$0");
                long j2 = i * 1000L;
                return String.format("%d %s", Arrays.copyOf(new Object[]{Integer.valueOf(i), debugOptionsFragment2.formatSecondsLabel(j2)}, 2));
            default:
                app.debug2.DebugOptionsFragment timeoutPickerFragment = (app.debug2.DebugOptionsFragment) this.target;
                app.debug2.DebugOptionsFragment.Companion companion3 = app.debug2.DebugOptionsFragment.Companion;
                Intrinsics.checkNotNullParameter(timeoutPickerFragment, "this$0");
                Locale locale = Locale.getDefault();
                Object[] objArr = new Object[2];
                objArr[0] = Integer.valueOf(i);
                // Multiplying by 1000L and then dividing by 1000L gives back i unchanged, so the
                // raw value picks the plural form; in English, 1 picks the singular.
                String quantityString = timeoutPickerFragment.getResources().getQuantityString(2131820547, (int) (i * 1000L / 1000L));
                Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
                objArr[1] = quantityString;
                // Passes the default locale explicitly, whereas modes 0 and 1 rely on
                // String.format's implicit default locale.
                return String.format(locale, "%d %s", Arrays.copyOf(objArr, 2));
        }
    }
}
