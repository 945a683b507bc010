package app.util3;

import androidx.room.util.StringUtil;

/** Room's SQL placeholder list ("?,?,?") for an IN clause of count values, appended to the builder. */
public final class PlaceholderBuilder {
    private PlaceholderBuilder() {
    }

    public static void appendPlaceholders(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }

    public static void a(int count, StringBuilder builder) {
        appendPlaceholders(count, builder);
    }
}
