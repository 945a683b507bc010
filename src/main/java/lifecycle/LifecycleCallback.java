package lifecycle;

import java.util.Iterator;

import maps.MapFragmentDelegate;
import maps.MapFragmentHelper;
import wrapper.PendingAction;

/**
 * Receives the map delegate once the map exists and replays the lifecycle steps queued before it.
 * [kind] names the owner's call site.
 */
public final class LifecycleCallback {
    public final int kind;
    public final MapFragmentHelper owner;

    public LifecycleCallback(int kind, MapFragmentHelper owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void setMapDelegate(MapFragmentDelegate delegate) {
        MapFragmentHelper helper = owner;
        helper.mapDelegate = delegate;
        if (helper.pendingActions != null) {
            Iterator iterator = helper.pendingActions.iterator();
            while (iterator.hasNext()) {
                ((PendingAction) iterator.next()).run();
            }
            helper.pendingActions.clear();
        }
        helper.savedState = null;
    }
}
