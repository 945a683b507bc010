/*
 * Builds a table by LaunchMode ordinal where only the second constant gets case 1, so DEFAULT
 * stays 0 and matches no case.
 */
package app.selretra.onboarding;

// Ordinal lookup table for switches over LaunchMode
public abstract class LaunchModeSwitchMap {
    public static final int[] $SwitchMap$app$selretra$onboarding$LaunchMode;

    static {
        int[] map = new int[LaunchMode.values().length];
        try {
            map[LaunchMode.AMAZON_DASH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$selretra$onboarding$LaunchMode = map;
    }
}
