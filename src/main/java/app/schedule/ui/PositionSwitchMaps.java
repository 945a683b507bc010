/*
 * Two lookup tables from enum ordinals to switch case numbers, filled together when the class
 * first loads: VerticalEdge maps Top to 1 and Bottom to 2; PopupAnchor maps TopCenter to 1,
 * BottomCenter to 2 and TopEnd to 3.
 */
package app.schedule.ui;

public abstract class PositionSwitchMaps {
    public static final int[] $SwitchMap$app$schedule$ui$VerticalEdge;
    public static final int[] $SwitchMap$app$schedule$ui$PopupAnchor;

    static {
        // Slots left at 0 fall to a switch's default. A NoSuchFieldError for an absent constant is
        // swallowed, so the other entries still fill.
        int[] edges = new int[VerticalEdge.values().length];
        try {
            edges[VerticalEdge.Top.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            edges[VerticalEdge.Bottom.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$schedule$ui$VerticalEdge = edges;
        int[] anchors = new int[PopupAnchor.values().length];
        try {
            anchors[PopupAnchor.TopCenter.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[PopupAnchor.BottomCenter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[PopupAnchor.TopEnd.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$schedule$ui$PopupAnchor = anchors;
    }
}
