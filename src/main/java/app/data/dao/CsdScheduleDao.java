/*
 * Declares the schedule-event store for CSD devices: delete, look up and bulk insert by thing
 * name, with a shared ErrorCompanion reachable as Companion.
 */
package app.data.dao;

import java.util.ArrayList;
import java.util.List;

import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent;

public interface CsdScheduleDao {
    ErrorCompanion Companion = ErrorCompanion.INSTANCE;

    void deleteByThingName(String thingName);

    ArrayList<PsCSDScheduleEvent> getByThingName(String thingName);

    void insertAll(List list);
}
