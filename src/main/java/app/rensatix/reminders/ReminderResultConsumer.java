/*
 * Handles the outcome of a reminder load for PsReminderViewModel. The kind set at construction
 * chooses the branch. With kind 0 the value is a Pair of two PsReminderResponse objects: the
 * reminders of each are saved through PetRepository, and remindersData is set to Right(true). Any
 * other kind treats the value as a Throwable: it is logged through Forest.broadcaster and then
 * passed with remindersData to M_2.I.
 */
package app.rensatix.reminders;

import androidx.camera.core.impl.M_2;

import checks.Checks;

import java.util.ArrayList;

import app.logging.Forest;

import net.rensatix.platform.data.models.belnelix.PsModelReminder;
import net.rensatix.platform.data.models.belnelix.PsReminderResponse;
import net.rensatix.platform.viewmodels.belnelix.PsReminderViewModel;

import kotlin.Pair;

import app.devices.PetRepository;

import app.either.Right;

import io.reactivex.rxjava3.functions.Consumer;

public final class ReminderResultConsumer implements Consumer {
    // 0 handles the loaded reminders, any other value handles an error
    public final int kind;
    /**
     * View model whose dataRepo and remindersData are read on every accept call.
     */
    public final PsReminderViewModel viewModel;

    public ReminderResultConsumer(PsReminderViewModel psReminderViewModel, int i) {
        this.kind = i;
        this.viewModel = psReminderViewModel;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        PsReminderViewModel psReminderViewModel = this.viewModel;
        switch (i) {
            case 0:
                // A kind-0 instance that receives anything other than a Pair fails here with
                // ClassCastException.
                Pair pair = (Pair) obj;
                Checks.checkNotNullParameter(pair, "p0");
                // These getClass calls throw NullPointerException early if the view model or its
                // dataRepo is null, even though saveReminders itself is static.
                psReminderViewModel.getClass();
                ArrayList<PsModelReminder> reminders = ((PsReminderResponse) pair.getFirst()).getReminders();
                psReminderViewModel.dataRepo.getClass();
                PetRepository.saveReminders(reminders);
                // The first half is saved, then the second, and only after both are saved is
                // remindersData updated, so observers see Right(true) after the saves return.
                PetRepository.saveReminders(((PsReminderResponse) pair.getSecond()).getReminders());
                psReminderViewModel.remindersData.setValue(new Right(Boolean.TRUE));
                break;
            default:
                Throwable e = (Throwable) obj;
                Checks.checkNotNullParameter(e, "p0");
                psReminderViewModel.getClass();
                // The error is logged before it reaches the LiveData handling.
                Forest.broadcaster.d(e);
                M_2.I(e, psReminderViewModel.remindersData);
                break;
        }
    }
}
