package app.schedule.ui;

import style.PictureStyle;

/**
 * Maps an enum ordinal to a case number from 1 to 4. Ordinals not listed stay 0.
 */
public abstract class PictureTypeSwitchMap {
    public static final int[] $SwitchMap$style$PictureStyle;

    static {
        int[] is = new int[PictureStyle.values().length];
        try {
            // The swallowed NoSuchFieldError leaves that slot 0 instead of failing class
            // initialisation.
            is[PictureStyle.PICTURE_WHITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PictureStyle.PICTURE_RED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PictureStyle.PICTURE_AND_DOT_BLUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PictureStyle.PICTURE_AND_DOT_RED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$style$PictureStyle = is;
    }
}
