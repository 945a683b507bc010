/*
 * Abstract lookup of cached dashboard data keyed by thing name.
 */
package app.devices;

import app.db.room.DashboardLiveData;

public abstract class ProvisioningStore {
    public abstract boolean isCached(String thingName);
    public abstract DashboardLiveData loadCached(String thingName);
}
