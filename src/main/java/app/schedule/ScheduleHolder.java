package app.schedule;

import net.rensatix.platform.data.models.pet.PsModelPet;

import net.rensatix.platform.views.prirobex.schedule.ActCSDAddEditSchedule;

/**
 * The schedule screen's pet rows listener: a tapped pet is selected, or deselected when it already
 * was.
 */
public final class ScheduleHolder implements kotlin.jvm.functions.Function1<PsModelPet, kotlin.Unit> {
   public final ActCSDAddEditSchedule schedule;

   public ScheduleHolder(ActCSDAddEditSchedule schedule) {
      this.schedule = schedule;
   }

   @Override
   public kotlin.Unit invoke(PsModelPet pet) {
      schedule.togglePetSelection(pet);
      return kotlin.Unit.INSTANCE;
   }
}
