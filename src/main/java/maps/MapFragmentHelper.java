/*
 * Defers map setup for a fragment until both a lifecycle holder and an activity are present, then
 * creates the remote map-fragment delegate. onCreate runs the given PendingAction at once if the
 * delegate exists; otherwise it queues the action and gathers saved-state bundles. createMap
 * builds the delegate through MapsInitializer's factory and replays the ready callbacks waiting in
 * pendingReadyCallbacks. trimActions drops queued actions from the tail by level.
 */
package maps;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.fragment.app.KindException;
import androidx.fragment.app.Fragment;

import app.maps.ipc.MapFactoryProxy;
import app.maps.ipc.MapFragmentProxy;
import util.MapsInitializer;
import errors.ServiceUnavailableException;
import wrapper.ActivityWrapper;
import wrapper.PendingAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public final class MapFragmentHelper {
    public final Fragment fragment;
    public Activity activity;
    public lifecycle.LifecycleCallback lifecycleHolder;
    public MapFragmentDelegate mapDelegate;
    /**
     * Created lazily by onCreate; trimActions needs it to be non-null.
     */
    public LinkedList pendingActions;
    /**
     * The first saved bundle is cloned and later ones are merged into it with putAll, so a key in
     * a later bundle replaces the earlier value.
     */
    public Bundle savedState;
    public final lifecycle.LifecycleCallback lifecycleCallback = new lifecycle.LifecycleCallback(29, this);
    /**
     * Callbacks waiting for the delegate; createMap passes each one to getMapAsync and then clears
     * the list.
     */
    public final ArrayList pendingReadyCallbacks = new ArrayList();

    public MapFragmentHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public final void createMap() {
        Activity activity;
        // Three guards: no holder, no activity, or a delegate already present; each makes the call
        // a no-op, so an existing delegate is never rebuilt.
        if (this.lifecycleHolder == null || (activity = this.activity) == null || this.mapDelegate != null) {
            return;
        }
        // Inside this try, a RemoteException becomes KindException(5, e), but a
        // ServiceUnavailableException is swallowed and leaves the map uncreated with mapDelegate
        // still null.
        try {
            boolean initialized = BroadcastReceiver.initialized;
            // BroadcastReceiver.init runs under the class lock, so concurrent callers take turns.
            synchronized (BroadcastReceiver.class) {
                BroadcastReceiver.init(activity, null, null);
            }
            MapFactoryProxy initialize = MapsInitializer.initialize(this.activity, null);
            Activity activity2 = this.activity;
            MapFragmentProxy newMapFragmentDelegate = initialize.newMapFragmentDelegate(new ActivityWrapper(activity2));
            // A null proxy returns quietly, leaving mapDelegate null so a later createMap can try
            // again.
            if (newMapFragmentDelegate == null) {
                return;
            }
            this.lifecycleHolder.setMapDelegate(new MapFragmentDelegate(this.fragment, newMapFragmentDelegate));
            // This loop reads this.mapDelegate, so the holder's setMapDelegate must already have
            // stored the new delegate in this helper.
            Iterator it = this.pendingReadyCallbacks.iterator();
            while (it.hasNext()) {
                this.mapDelegate.getMapAsync((MapReadyCallback) it.next());
            }
            this.pendingReadyCallbacks.clear();
        } catch (RemoteException e) {
            throw new KindException(5, e);
        } catch (ServiceUnavailableException unused) {
        }
    }

    public final void onCreate(Bundle bundle, PendingAction pendingAction) {
        // With a delegate present, the action runs at once and is not queued.
        if (this.mapDelegate != null) {
            pendingAction.run();
            return;
        }
        if (this.pendingActions == null) {
            this.pendingActions = new LinkedList();
        }
        this.pendingActions.add(pendingAction);
        if (bundle != null) {
            Bundle bundle2 = this.savedState;
            if (bundle2 == null) {
                this.savedState = (Bundle) bundle.clone();
            } else {
                bundle2.putAll(bundle);
            }
        }
        // Setting the holder satisfies createMap's first guard; the activity must also be set, or
        // createMap still does nothing.
        this.lifecycleHolder = this.lifecycleCallback;
        createMap();
    }

    /**
     * Pops actions from the tail while the last one's level is at least i, stopping at the first
     * lower level. For example, levels 1, 4, 2, 5 with i = 3 remove only 5, because 2 then stops
     * the loop. pendingActions must exist, so call this only after onCreate.
     */
    public final void trimActions(int i) {
        while (!this.pendingActions.isEmpty() && ((PendingAction) this.pendingActions.getLast()).getLevel() >= i) {
            this.pendingActions.removeLast();
        }
    }
}
