/*
 * Defines two launch modes, each carrying an int that is one more than its ordinal (DEFAULT is 1),
 * exposed through a cached entries list.
 */
package app.selretra.onboarding;

import kotlin.enums.EnumEntries;
import app.util3.CommonUtils;

public enum LaunchMode {
    DEFAULT(1),
    AMAZON_DASH(2);

    private static final EnumEntries<LaunchMode> entries = CommonUtils.createEnumEntries(values());
    private final int value;

    private LaunchMode(int value) {
        this.value = value;
    }

    public static EnumEntries<LaunchMode> getEntries() {
        return entries;
    }

    public final int getValue() {
        return value;
    }
}
