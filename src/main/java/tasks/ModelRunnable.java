package tasks;

import app.functional.Supplier;
import kotlin.Unit;
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel;

/**
 * A deferred step of GPSB provisioning, picked by kind. Kind 23 runs when the direct provisioning
 * request got no answer in time: the provisioning status is polled instead.
 */
public final class ModelRunnable implements Supplier {
    public final int kind;
    public final PsGpsbProvisioningViewModel viewModel;

    public ModelRunnable(int kind, PsGpsbProvisioningViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object get2() {
        PsGpsbProvisioningViewModel.pollProvisioningStatus(viewModel);
        return Unit.INSTANCE;
    }
}
