/*
 * Formats chart values as whole numbers; both branches match, so kind does not change the output.
 */
package app.schedule.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class IntegerValueFormatter extends ValueFormatter {
    public final int kind;

    public IntegerValueFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String getFormattedValue(float f) {
        switch (kind) {
            case 0:
                // The cast truncates toward zero, so 3.9 gives "3" and -2.7 gives "-2".
                return String.valueOf((int) f);
            default:
                return String.valueOf((int) f);
        }
    }
}
