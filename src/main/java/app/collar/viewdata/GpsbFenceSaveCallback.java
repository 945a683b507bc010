/*
 * Rx consumer whose role is fixed at construction by caseIndex and chosen on each accept call.
 * Index 1 treats the value as boundary status data and asks the saving-fence view model to update
 * the collar by serial number and module id. Every other index treats the value as a Throwable and
 * hands it to the view model's static error handler.
 */
package app.collar.viewdata;

import app.actions.MultiCaseFunction1;
import io.reactivex.rxjava3.functions.Consumer;
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryStatusData;
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSavingFenceViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class GpsbFenceSaveCallback implements Consumer {
    public final int caseIndex;
    public final PsGpsbSavingFenceViewModel viewModel;

    public GpsbFenceSaveCallback(PsGpsbSavingFenceViewModel psGpsbSavingFenceViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = psGpsbSavingFenceViewModel;
    }

    /**
     * All three branches run the same null check and error hand-off, so caseIndex changes nothing
     * here; it only matters in accept.
     */
    public final void onError(Throwable th) {
        int i = this.caseIndex;
        PsGpsbSavingFenceViewModel psGpsbSavingFenceViewModel = this.viewModel;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(th, "p0");
                PsGpsbSavingFenceViewModel.handleError(psGpsbSavingFenceViewModel, th);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(th, "p0");
                PsGpsbSavingFenceViewModel.handleError(psGpsbSavingFenceViewModel, th);
                return;
            default:
                Intrinsics.checkNotNullParameter(th, "p0");
                PsGpsbSavingFenceViewModel.handleError(psGpsbSavingFenceViewModel, th);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        // The value is cast according to the index, so a value of the wrong type for that index
        // fails with a ClassCastException at the cast.
        switch (this.caseIndex) {
            case 0:
                onError((Throwable) obj);
                return;
            case 1:
                PsGpsbBoundaryStatusData psGpsbBoundaryStatusData = (PsGpsbBoundaryStatusData) obj;
                Intrinsics.checkNotNullParameter(psGpsbBoundaryStatusData, "boundaryStatus");
                // The whole status object also goes to the update, wrapped in a MultiCaseFunction1
                // built with case 14.
                this.viewModel.updateCollar(psGpsbBoundaryStatusData.getSerialNumber(), psGpsbBoundaryStatusData.getModuleId(), new MultiCaseFunction1(14, psGpsbBoundaryStatusData));
                return;
            case 2:
                onError((Throwable) obj);
                return;
            default:
                onError((Throwable) obj);
                return;
        }
    }
}
