/*
 * On each value change, passes the new value through formatter and hands the resulting string,
 * with suffix, to setPickerContentDescription for the container.
 */
package app.schedule.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import uiutils.CollarUiUtilsKt;

import com.shawnlin.numberpicker.NumberPicker;
import kotlin.jvm.internal.Intrinsics;

public final class PickerValueListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    public final ViewGroup container;
    public final kotlin.jvm.functions.Function1 formatter;
    public final String suffix;

    public PickerValueListener(LinearLayout linearLayout, kotlin.jvm.functions.Function1 formatter, String suffix, int kind) {
        this.kind = kind;
        this.container = linearLayout;
        this.formatter = formatter;
        this.suffix = suffix;
    }

    @Override
    public final void onValueChange(NumberPicker view, int oldVal, int newVal) {
        Intrinsics.checkNotNullParameter(this.container, "$container");
        Intrinsics.checkNotNullParameter(this.formatter, "$formatter");
        Intrinsics.checkNotNullParameter(this.suffix, "$suffix");
        // The formatter must return a String; any other result fails the cast with
        // ClassCastException, and a null container, formatter or suffix fails the Kotlin checks
        // before that.
        CollarUiUtilsKt.setPickerContentDescription(this.container, (String) this.formatter.invoke(newVal), this.suffix);
    }
}
