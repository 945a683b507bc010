/*
 * Turns a name into a RakeState by upper-casing it and looking it up with valueOf, and returns
 * null instead of throwing when no constant matches.
 */
package device2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class ProvisioningStateParser {
    public static RakeState fromString(String value) {
        RakeState rakeStatus;
        Intrinsics.checkNotNullParameter(value, "value");
        try {
            // Locale.ROOT keeps the case mapping independent of the device language, so "rake_now"
            // always becomes "RAKE_NOW".
            String upperCase = value.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            rakeStatus = RakeState.valueOf(upperCase);
        } catch (IllegalArgumentException ignored) {
            rakeStatus = null;
        } catch (NullPointerException ignored) {
            rakeStatus = null;
        }
        return rakeStatus;
    }
}
