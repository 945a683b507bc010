package attrs;

import net.rensatix.platform.R;

/** The time picker's attribute array (res/values/attrs.xml, PsTimePickerView). */
public final class Styleables {
    public static final int[] timePickerView = R.styleable.PsTimePickerView;

    private Styleables() {
    }
}
