/*
 * Lists three fence severities. Each bundles a stroke color id, a marker drawable id, a
 * two-variant moat color and a fill color id, all as resource integers. Callers read them through
 * getters, and getEntries returns the constant list built once from values().
 */
package app.geofence;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum FenceStyle {
    ERROR(2131099715,
            2131231031,
            new MoatColor(2131099735,
                    2131099736),
            2131099749),
    WARNING(2131099740,
            2131231032,
            new MoatColor(2131099738,
                    2131099739),
            2131099751),
    DEFAULT(2131099708,
            2131231030,
            new MoatColor(2131099734,
                    2131099737),
            2131099750);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int fillColor;
    private final int markerDrawableId;
    private final int strokeColor;

    /**
     * The parameters come in the order stroke, marker, moat, fill, which is not the order the
     * fields are declared in. Each constant's arguments follow this signature.
     */
    FenceStyle(int strokeColor, int markerDrawable, @NonNull MoatColor moatColor, int fillColor) {
        this.strokeColor = strokeColor;
        this.markerDrawableId = markerDrawable;
        this.moatColor = moatColor;
        this.fillColor = fillColor;
    }

    @NonNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int getFillColor() {
        return this.fillColor;
    }


    public final int getMarkerDrawableId() {
        return this.markerDrawableId;
    }

    @NonNull
    public final MoatColor getMoatColor() {
        return this.moatColor;
    }

    /**
     * This field is declared after its getter. Field placement does not affect how it is read.
     */
    @NonNull
    private final MoatColor moatColor;

    public final int getStrokeColor() {
        return this.strokeColor;
    }
}
