/*
 * Converts analytics types to and from their enum constant names through one shared instance, so
 * stored text round-trips exactly.
 */
package net.rensatix.platform.data.models.analytic;

public final class PsDataAnalyticTypeConverter {

    public static final PsDataAnalyticTypeConverter INSTANCE = new PsDataAnalyticTypeConverter();

    public final String fromDataAnalyticType(PsDataAnalyticType value) {
        return value.name();
    }

    public final PsDataAnalyticType toDataAnalyticType(String value) {
        // valueOf throws IllegalArgumentException for a name matching no constant, e.g. "event" in
        // lower case.
        return PsDataAnalyticType.valueOf(value);
    }

    private PsDataAnalyticTypeConverter() {
    }
}
