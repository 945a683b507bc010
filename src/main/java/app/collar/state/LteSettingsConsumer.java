/*
 * RxJava consumer that drives a PsLteChangeCorrectionViewModel while a collar's correction is
 * saved or updated. The kind fixed at construction picks the input: kinds 0 and 2 take a
 * Throwable, kind 1 a loaded PsLteCollar, and any other kind a progress Number. Each path writes
 * its outcome to the model's mutableMessages LiveData. Kind 1 also stores the collar's correction
 * and instructions type on the model, and kind 0's CollarNotFound message later reuses that type.
 */
package app.collar.state;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import app.util3.DialogHelper;

import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteCollarInstructionsType;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;
import net.rensatix.platform.viewmodels.lte.settings.PsLteChangeCorrectionViewModel;

public final class LteSettingsConsumer implements Consumer {

    public final int kind;
    public final PsLteChangeCorrectionViewModel model;

    public LteSettingsConsumer(PsLteChangeCorrectionViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    /**
     * Kind 0 shows CollarNotFound only while the Saving message is displayed and otherwise ignores the
     * error. Every other kind always shows ErrorCollar.
     */
    public final void handleError(Throwable p0) {
        String string;
        PsLteChangeCorrectionViewModel model = this.model;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(p0, "it");
                // Because of the instanceof check, an error that arrives after the Saving message
                // has been replaced is dropped.
                if (model.mutableMessages.getValue() instanceof settingsstate.SavingMessage) {
                    string = "";
                    if (model.pendingThingName != null) {
                        string = model.pendingThingName;
                    }

                    // A null pendingThingName becomes an empty string.
                    model.mutableMessages.setValue(new CollarNotFound(string, model.instructionsType));
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(p0, "it");
                model.mutableMessages.setValue(ErrorCollar.INSTANCE);
        }
    }

    @Override
    public final void accept(Object p0) {
        PsLteChangeCorrectionViewModel model = this.model;
        switch (this.kind) {
            case 0:
                this.handleError((Throwable)p0);
                return;
            case 1:
                {
                    Intrinsics.checkNotNullParameter((PsLteCollar)p0, "collar");
                    PsLteCollar collar = (PsLteCollar)p0;
                    PsLteCollarInstructionsType instructionsType = collar.getInstructionsType();
                    // The correction is stored both as the stateHolder2 value and as currentState,
                    // with correctionOf computed twice. correctionSaved is then marked true.
                    model.stateHolder2.setValue(DialogHelper.correctionOf((PsLteCollar)p0));
                    model.currentState = DialogHelper.correctionOf((PsLteCollar)p0);
                    model.instructionsType = instructionsType;
                    model.correctionSaved = true;
                    androidx.lifecycle.MutableLiveData messages = model.mutableMessages;

                    String string = collar.getThingName();
                    PsModelPet pet = collar.getPet();
                    // profileImage stays null when the collar has no pet or the pet has no
                    // profile.
                    PsModelPetProfile profile = null;
                    String profileImage = null;
                    if (pet != null) {
                        profile = pet.getProfile();
                        if (profile != null) {
                            profileImage = profile.getProfileImage();
                        }
                    }

                    String empty = "";
                    if (model.pendingThingName != null) {
                        empty = model.pendingThingName;
                    }
                    // The dialog carries the collar's thing name, the image, the pending name or
                    // an empty string, and the instructions type.
                    messages.setValue(new ButtonDialog(string, profileImage, empty, instructionsType));
                    return;
                }
            case 2:
                this.handleError((Throwable)p0);
                return;
            default:
                {
                    // Progress is narrowed to int below, so values outside int range wrap, e.g.
                    // 5000000000 becomes 705032704.
                    long longValue = ((Number)p0).longValue();
                    androidx.lifecycle.MutableLiveData messages = model.mutableMessages;
                    String empty = "";

                    if (model.pendingThingName != null) {
                        empty = model.pendingThingName;
                    }
                    // The pending name is read twice. Both copies fall back to an empty string, so
                    // UpdatingMessage and CollarUpdating carry the same text.
                    String string3 = null;
                    if (model.pendingThingName != null) {
                        string3 = model.pendingThingName;
                    }
                    if (string3 == null) {
                        string3 = "";
                    }

                    messages.setValue(new settingsstate.UpdatingMessage(empty, new CollarUpdating(string3, (int)longValue)));
                }
        }
    }
}
