/*
 * Receives stream items and turns them into pet details states written to the view model's
 * petDetails holder. The type chosen at construction decides whether each item is read as a collar
 * or as a throwable.
 */
package app.zallelia.details;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.viewmodels.gpsb.home.pets.details.PsGpsbPetDetailsViewModel;

// Type 0 handles a loaded collar, any other type handles a load error
public final class StateObserver implements Consumer {
    public final int type;
    public final PsGpsbPetDetailsViewModel model;

    public StateObserver(PsGpsbPetDetailsViewModel model, int type) {
        this.type = type;
        this.model = model;
    }

    @Override
    public final void accept(Object obj) {
        // The item is cast according to type, so a collar passed to a non-zero observer, or a
        // throwable passed to type 0, throws ClassCastException.
        int observerType = this.type;
        switch (observerType) {
            case 0: {
                PsGpsbPetCollar collar = (PsGpsbPetCollar) obj;
                Intrinsics.checkNotNullParameter(collar, "collar");
                // showErrorMessage comes from the collar's isSettingStimFailed result.
                this.model.petDetails.setValue(new PetCollarState(collar, collar.isSettingStimFailed()));
            }
                break;
            default: {
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                this.model.petDetails.setValue(new ErrorState(it));
            }
                break;
        }
    }

}
