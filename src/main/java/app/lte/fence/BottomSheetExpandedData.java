/*
 * Immutable value holding a bottom sheet's slide offset and whether it may open to full screen.
 * Equal snapshots compare and hash alike.
 */
package app.lte.fence;

public final class BottomSheetExpandedData {
    public final boolean allowFullScreen;
    public final float slideOffset;

    public BottomSheetExpandedData(float slideOffset, boolean allowFullScreen) {
        this.allowFullScreen = allowFullScreen;
        this.slideOffset = slideOffset;
    }

    /**
     * True only when full screen is allowed and the offset has reached 1.0. For example, (1.0,
     * true) gives true, while (0.99, true) or (1.0, false) give false.
     */
    public final boolean isFullyExpanded() {
        return this.allowFullScreen && this.slideOffset >= 1.0f;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BottomSheetExpandedData)) {
            return false;
        }
        BottomSheetExpandedData bottomSheetExpandedData = (BottomSheetExpandedData) other;
        if (this.allowFullScreen != bottomSheetExpandedData.allowFullScreen) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN but 0.0f and -0.0f as different, which matches
        // the floatToIntBits term in hashCode.
        return Float.compare(this.slideOffset, bottomSheetExpandedData.slideOffset) == 0;
    }

    public int hashCode() {
        return (((this.allowFullScreen ? 1231 : 1237) * 31) + Float.floatToIntBits(this.slideOffset));
    }

    public String toString() {
        return "PsBottomSheetExpandedData(allowFullScreen=" + this.allowFullScreen + ", slideOffset=" + this.slideOffset + ")";
    }
}
