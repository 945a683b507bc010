/*
 * Rx consumer that ignores the emitted item and only sets the view model's stateFlow, either to
 * the shared SUCCESS signal or to a new FailureSignal.
 */
package app.pet.filter;

import net.rensatix.platform.viewmodels.gpsb.addpet.PsGpsbAddPetCollarFoundViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class CollarFoundConsumer implements Consumer {
    public final int index;
    public final PsGpsbAddPetCollarFoundViewModel model;

    // Index 0 handles the success result, any other index the error.
    @Override
    public final void accept(Object it) {
        switch (this.index) {
            case 0: {
                this.model.stateFlow.setValue(CollarFoundSignal.SUCCESS);
                return;
            }
            default:
                // A fresh FailureSignal is created for each error, unlike the single shared
                // SUCCESS value.
                this.model.stateFlow.setValue(new FailureSignal());
                return;
        }
    }

    public CollarFoundConsumer(PsGpsbAddPetCollarFoundViewModel model, int index) {

        this.index = index;
        this.model = model;
    }
}
