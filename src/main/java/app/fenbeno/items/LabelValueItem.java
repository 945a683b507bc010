package app.fenbeno.items;

import kotlin.jvm.internal.Intrinsics;

/**
 * The [LabelValueItem] represents a basic label / value pair.
 */
public final class LabelValueItem extends ListItem {

    public final String label;

    public final String subtitle;

    public final String value;

    public final boolean showNotes;

    /**
     * Always typed ITEM_LABEL_VALUE, even when showNotes is true. ITEM_LABEL_VALUE_NOTES is never
     * chosen here.
     */
    public LabelValueItem(String label, String subtitle, String value, boolean showNotes) {
        super(ItemType.ITEM_LABEL_VALUE);
        Intrinsics.checkNotNullParameter(value, "value");
        this.label = label;
        this.subtitle = subtitle;
        this.value = value;
        this.showNotes = showNotes;
    }

    /** The row's identifier, which the first field holds (the visible label is subtitle). */
    public final String getIdentifier() {
        return label;
    }
}
