/*
 * Map marker icon variants, each pairing a width and a height Android dimension resource id. The
 * getters return these ids, which must still be resolved through Resources to get actual sizes.
 */
package app.lte.fence;

import app.util3.CommonUtils;

public enum MarkerIconType {
    /**
     * Every variant uses pet_marker_white_width as its width. The two PICTURE_ variants reuse it
     * as their height, while the AND_DOT variants use pet_marker_white_and_dot_height.
     */
    PICTURE_WHITE(R.dimen.pet_marker_white_width, R.dimen.pet_marker_white_width),
    PICTURE_RED(R.dimen.pet_marker_white_width, R.dimen.pet_marker_white_width),
    PICTURE_AND_DOT_BLUE(R.dimen.pet_marker_white_width, R.dimen.pet_marker_white_and_dot_height),
    PICTURE_AND_DOT_RED(R.dimen.pet_marker_white_width, R.dimen.pet_marker_white_and_dot_height);

    private static final kotlin.enums.EnumEntries ENTRIES = CommonUtils.createEnumEntries(values());
    private final int heightDimensRes;
    private final int widthDimensRes;

    /**
     * Arguments come width first, then height, which is the reverse of the field declaration
     * order.
     */
    MarkerIconType(int widthDimensRes, int heightDimensRes) {
        this.widthDimensRes = widthDimensRes;
        this.heightDimensRes = heightDimensRes;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int getHeightDimensRes() {
        return this.heightDimensRes;
    }

    public final int getWidthDimensRes() {
        return this.widthDimensRes;
    }
}
