/*
 * Immutable four-int margin value with field-by-field equality, a matching hash and a readable
 * toString. The one-argument constructor takes only top and fills start, end and bottom with the
 * same fixed constant. copy$default rebuilds a value with a new start and end, and with a new or
 * kept top.
 */
package app.dialog;

import app.util3.CodeHelpers;

public final class MarginValues {
    public final int start;
    public final int top;
    public final int end;
    public final int bottom;

    public MarginValues(int top) {
        this(2131166155, top, 2131166155, 2131166155);
    }

    /**
     * Bit 2 of i4 keeps the current top. Start and end always come from i and i3, and bottom
     * always comes from the original. For example, copy$default(m, 5, 0, 7, 2) gives start=5,
     * top=m.top, end=7, bottom=m.bottom.
     */
    public static MarginValues copy$default(MarginValues marginValues, int i, int i2, int i3, int i4) {
        if ((i4 & 2) != 0) {
            i2 = marginValues.top;
        }
        return new MarginValues(i, i2, i3, marginValues.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarginValues)) {
            return false;
        }
        MarginValues marginValues = (MarginValues) obj;
        if (this.start != marginValues.start) {
            return false;
        }
        if (this.top != marginValues.top) {
            return false;
        }
        if (this.end != marginValues.end) {
            return false;
        }
        return this.bottom == marginValues.bottom;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31. For (1, 2, 3, 4): 1*31+2=33, 33*31+3=1026,
        // 1026*31+4=31810. Large values wrap around silently.
        return (((((this.start * 31) + this.top) * 31) + this.end) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Margin(start=");
        stringBuilder.append(this.start);
        stringBuilder.append(", top=");
        stringBuilder.append(this.top);
        stringBuilder.append(", end=");
        stringBuilder.append(this.end);
        stringBuilder.append(", bottom=");
        return CodeHelpers.appendIntAndToString(stringBuilder, this.bottom, ")");
    }

    public MarginValues(int i, int i2, int i3, int i4) {
        this.start = i;
        this.top = i2;
        this.end = i3;
        this.bottom = i4;
    }
}
