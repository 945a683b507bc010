/*
 * Converts PsLteLostDogModeState to and from strings, and is shared as a singleton. Writing uses
 * the enum constant name unchanged, and reading matches names case-insensitively. Unmatched text
 * never raises an error and maps to UNKNOWN instead.
 */
package net.rensatix.platform.data.models.lte;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class PsLteLostDogModeStateConverter {

    public static final PsLteLostDogModeStateConverter INSTANCE = new PsLteLostDogModeStateConverter();

    private PsLteLostDogModeStateConverter() {
    }

    public final String fromLostDogMode(PsLteLostDogModeState value) {
        Intrinsics.checkNotNullParameter(value, "value");

        return value.name();
    }

    /**
     * Scans the constants in declaration order. For example, "active" becomes "ACTIVE" and matches
     * ACTIVE, while "paused" or "" matches nothing and yields UNKNOWN.
     */
    public final PsLteLostDogModeState toLostDogMode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");

        final PsLteLostDogModeState[] values = PsLteLostDogModeState.values();
        final int length = values.length;

        PsLteLostDogModeState result = null;
        for (int i = 0; i < length; i++) {
            final PsLteLostDogModeState item = values[i];

            // Locale.ROOT keeps casing independent of the device locale. A Turkish locale, for
            // example, would turn the i in "deactivating" into a dotted capital İ, and the name
            // would then fail to match.
            String toUpperCase = value.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(toUpperCase, "toUpperCase(...)");
            if (Intrinsics.areEqual(item.name(), toUpperCase)) {
                result = item;
                break;
            }
        }

        return result == null ? PsLteLostDogModeState.UNKNOWN : result;
    }
}
