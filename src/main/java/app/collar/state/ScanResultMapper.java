/*
 * RxJava function that records BLE lookup data on a PsLteChangeCorrectionViewModel and returns its
 * input unchanged, so it sits in a chain only for its side effects. Kind 0 takes a PsLteCollar,
 * and kind 1 or any other kind takes a PsBleScanResult.
 */
package app.collar.state;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.PsBleScanResult;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;
import net.rensatix.platform.viewmodels.lte.settings.PsLteChangeCorrectionViewModel;

public final class ScanResultMapper implements Function {

    public final int kind;
    public final PsLteChangeCorrectionViewModel model;

    public ScanResultMapper(PsLteChangeCorrectionViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object apply(Object p0) {
        PsLteChangeCorrectionViewModel model = this.model;
        switch (this.kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter((PsLteCollar)p0, "it");
                    PsLteCollar it = (PsLteCollar)p0;
                    // The collar's MAC address replaces any earlier scan result. The other two
                    // constructor arguments are null and 0.
                    model.scanResult=new PsBleScanResult(it.getMacAddress(),null,0);

                    PsModelPet pet = it.getPet();
                    String string = null;
                    if (pet != null) {
                        PsModelPetProfile profile = pet.getProfile();
                        if (profile != null) {
                            string = profile.getName();
                        }
                    }
                    // With no pet, no profile or no profile name, pendingThingName becomes an
                    // empty string rather than null.
                    if (string==null) {
                        string = "";
                    }
                    model.pendingThingName=string;
                    return p0;
                }
            default:
                Intrinsics.checkNotNullParameter((PsBleScanResult)p0, "scanResult");
                // CorrectionRequestMapper kind 0 uses this kind to store the scan result it gets
                // back from scanForCollar.
                model.scanResult= (PsBleScanResult) p0;
                return p0;
        }
    }
}
