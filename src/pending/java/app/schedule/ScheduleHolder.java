package app.schedule;

import net.rensatix.platform.views.prirobex.schedule.ActCSDAddEditSchedule;

/**
 * Only holds a reference to the schedule screen; it adds no behaviour.
 */
public final class ScheduleHolder {
   public final ActCSDAddEditSchedule schedule;

   public ScheduleHolder(ActCSDAddEditSchedule schedule) {
      this.schedule = schedule;
   }
}
