/*
 * Builds a lookup table indexed by ActivityLoadState ordinal so a switch can branch on small
 * numbers: LOADING gives 1, ACTIVITY_DELETED 2, INITIAL 3, any other constant 0; a
 * NoSuchFieldError for a constant absent at runtime is caught, leaving its slot 0.
 */
package activityfragments;

import app.belnelix.ui.ActivityLoadState;

public abstract class ActivityStateMapping {
    public static final int[] $SwitchMap$activitystate$ActivityState;

    static {
        int[] mapping = new int[ActivityLoadState.values().length];
        try {
            mapping[ActivityLoadState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ActivityLoadState.ACTIVITY_DELETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ActivityLoadState.INITIAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$activitystate$ActivityState = mapping;
    }
}
