/*
 * Abstract base for a selectable filter option. It keeps the wrapped model object plus a display
 * title or a text resource id, and subclasses report whether they are selected.
 */
package app.belnelix.ui;

import android.os.Parcelable;

public abstract class FilterItem implements Parcelable {
    public final Parcelable item;
    public final String title;
    public final Integer textRes;

    // Bit 4 of flags drops the title, bit 8 drops the text resource.
    public FilterItem(Parcelable item, String titleArg, Integer textResArg, int flags) {
        String resolvedTitle = (flags & 4) != 0 ? null : titleArg;
        Integer resolvedTextRes = (flags & 8) != 0 ? null : textResArg;
        this.item = item;
        this.title = resolvedTitle;
        this.textRes = resolvedTextRes;
    }

    /**
     * Each subclass answers from its own selected field.
     */
    public abstract boolean isSelected();
}
