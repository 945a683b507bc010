package app.actions;

import androidx.viewbinding.ViewBinding;

import app.analytics.AnalyticsRecorder;
import app.collar.viewdata.CollarSelectionEmpty;
import app.collar.viewdata.CollarSelectionState;
import app.devices.RepositoryHolder;
import app.dialog.ActionDialog;
import app.dialog.MultiVariantDialog;
import app.functional.Supplier;
import kotlin.jvm.functions.Function0;
import net.rensatix.platform.data.database.PsDatabase;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.service.PsBleLteCollarBeaconScanService;
import net.rensatix.platform.service.PsMqttService;
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbCollarFoundViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSavingFenceListViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.turnfenceonoff.PsLteTurnFenceOnOffViewModel;
import net.rensatix.platform.viewmodels.service.PsBleLteCollarBeaconScanServiceViewModel;

/**
 * One no-argument action or value factory per kind; target is the owner the kind reads from:
 * 7 the analytics DAO of a RepositoryHolder's database, 9 and 10 the view model and analytics
 * recorder of a service, 11 to 15 the content view of a dialog, 27 and 28 the bound BLE service
 * of a view model (null while unbound), 25 the end of the collar-found screen's collar sync.
 */
public final class FocusRunnable implements Supplier, Function0, Runnable {
    public final int kind;
    public final Object target;

    public FocusRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 7: {
                RepositoryHolder holder = (RepositoryHolder) target;
                return ((PsDatabase) holder.getPetRepository$delegate.getValue()).boundaryDao();
            }
            case 9: {
                PsBleLteCollarBeaconScanService service = (PsBleLteCollarBeaconScanService) target;
                return new PsBleLteCollarBeaconScanServiceViewModel(service.bleScanner, service.dataSource, service.syncContext);
            }
            case 10: {
                PsMqttService service = (PsMqttService) target;
                return new AnalyticsRecorder(service.mqttConnection, service.repoSingleton, service.mqttHandlerRepository);
            }
            case 11:
                return ((ViewBinding) ((ActionDialog) target).bindingLazy.getValue()).getRoot();
            case 12:
            case 13:
            case 14:
            case 15:
                return ((ViewBinding) ((MultiVariantDialog) target).topViewLazy.getValue()).getRoot();
            case 25: {
                // The base's collars are synced: the loading ends on the pet chosen so far, or on
                // the empty selection when none is.
                PsGpsbCollarFoundViewModel viewModel = (PsGpsbCollarFoundViewModel) target;
                PsModelPet pet = viewModel.selectedPet;
                viewModel.mutableState.setValue(pet != null ? new CollarSelectionState(pet) : CollarSelectionEmpty.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
            case 27:
                return ((PsLteSavingFenceListViewModel) target).fenceQueue;
            case 28:
                return ((PsLteTurnFenceOnOffViewModel) target).fenceDialog;
            default:
                throw new IllegalArgumentException("No action for kind " + kind);
        }
    }

    @Override
    public Object get2() {
        return invoke();
    }

    public Object get() {
        return invoke();
    }

    @Override
    public void run() {
        invoke();
    }
}
