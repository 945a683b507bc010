/*
 * Declares an observable, per-door read of stored PsCSDDoorActivity rows and exposes the
 * ActivityCallback singleton as the interface's Companion.
 */
package app.data.dao;

import java.util.List;

import app.db.room.DashboardLiveData;
import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivity;

public interface CsdDoorActivityDao {
    /**
     * Exposes the singleton companion.
     */
    static final ActivityCallback Companion = ActivityCallback.INSTANCE;

    DashboardLiveData<List<PsCSDDoorActivity>> observeDoorActivity(String thingName);
}
