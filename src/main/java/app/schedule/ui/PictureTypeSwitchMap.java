/*
 * Builds a table indexed by MarkerIconType ordinal: the four picture constants map to 1 to 4 in
 * the order below, and every other constant maps to 0.
 */
package app.schedule.ui;

import app.lte.fence.MarkerIconType;

public abstract class PictureTypeSwitchMap {
    public static final int[] $SwitchMap$style$PictureStyle;

    static {
        int[] is = new int[MarkerIconType.values().length];
        // A missing constant throws NoSuchFieldError, which is caught so that its slot stays 0 and
        // the later assignments still run.
        try {
            is[MarkerIconType.PICTURE_WHITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MarkerIconType.PICTURE_RED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MarkerIconType.PICTURE_AND_DOT_BLUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[MarkerIconType.PICTURE_AND_DOT_RED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$style$PictureStyle = is;
    }
}
