/*
 * Lists the seven weekdays starting with Sunday, so an ordinal plus one equals
 * java.util.Calendar's day number. Each day holds three string resource ids. getText and
 * getShortText resolve the full and short names through the given context, while getAltShortText
 * returns the raw id for the caller to resolve.
 */
package app.schedule.ui;

import android.content.Context;

import app.util3.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public enum WeekDay {
    SUNDAY(2131952088, 2131952709, 2131954208),
    MONDAY(2131952083, 2131952707, 2131954205),
    TUESDAY(2131952090, 2131952711, 2131954215),
    WEDNESDAY(2131952091, 2131952712, 2131954216),
    THURSDAY(2131952089, 2131952710, 2131954210),
    FRIDAY(2131952082, 2131952706, 2131954204),
    SATURDAY(2131952084, 2131952708, 2131954206);

    public static final WeekDayCompanion Companion = new WeekDayCompanion();
    private static final kotlin.enums.EnumEntries $ENTRIES = CommonUtils.createEnumEntries(values());
    private final int altShortText;
    private final int shortText;
    private final int text;

    private WeekDay(int text, int shortText, int altShortText) {
        this.text = text;
        this.shortText = shortText;
        this.altShortText = altShortText;
    }

    public static final kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getAltShortText() {
        return this.altShortText;
    }

    /**
     * Throws through the Kotlin checks if context is null or the resolved string is null, rather
     * than returning null.
     */
    public final String getShortText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(this.shortText);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public final String getText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(this.text);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

}
