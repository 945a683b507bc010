/*
 * List item for a primary correction row, holding the correction type, title, level, and the
 * selected and active flags.
 */
package app.fenbeno.items;

import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.fenbeno.SDTCorrectionType;

public final class PrimaryCorrectionItem extends ListItem {

    public final SDTCorrectionType correctionType;

    public final String title;

    public final int level;

    public final boolean selected;

    public final boolean active;

    /**
     * The first argument is dropped. Only the correction type is null-checked, so a null title is
     * accepted.
     */
    public PrimaryCorrectionItem(String ignored, SDTCorrectionType type, String title, int level, boolean selected, boolean active) {
        super(ItemType.ITEM_PRIMARY_CORRECTION);
        Intrinsics.checkNotNullParameter(type, "type");
        this.correctionType = type;
        this.title = title;
        this.level = level;
        this.selected = selected;
        this.active = active;
    }
}
