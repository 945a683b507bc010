package wrapper;

import android.app.Activity;

import dynamicwrap.WrappedObject;

/**
 * Hands the host activity to the map service.
 */
public final class ActivityWrapper extends WrappedObject {
    public ActivityWrapper(Activity activity) {
        super(activity);
    }
}
