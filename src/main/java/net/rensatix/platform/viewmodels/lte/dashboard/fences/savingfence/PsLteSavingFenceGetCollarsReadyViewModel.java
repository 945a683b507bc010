package net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence;

import android.content.Context;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import app.devices.CollarRepository;
import app.devices.FenceSaveFactory;
import app.devices.MqttMessenger;
import app.devices.ProductSource;
import app.util3.AppUtilsKt;
import collar.support.CollarResultConsumer;
import collar.support.Initial;
import collar.support.SearchingForCollar;
import flow.StateFlowFactory;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlinx.coroutines.flow.MutableStateFlow;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

/**
 * Gets the collars of a fence save ready: the screen loads the collars into state (CollarsSummary,
 * set by CollarsReadyConsumer, which also keeps the last one as collar), and loadReadyCollars searches
 * over BLE for that collar (CollarFound or CollarNotFound).
 */
public final class PsLteSavingFenceGetCollarsReadyViewModel extends PsBaseViewModel {
    public final FenceSaveFactory collarRepository;
    public MqttMessenger mqttRepo;
    public ProductSource repoSingleton;
    /** The collar to search for. */
    public PsLteCollar collar;
    public final MutableStateFlow state = StateFlowFactory.create(Initial.INSTANCE);
    public final LiveData stateFlow = FlowLiveDataConversions.asLiveData(state);
    /** The running search; disposing it stops the search. */
    public Disposable searchDisposables = Disposable.disposed();

    public PsLteSavingFenceGetCollarsReadyViewModel(FenceSaveFactory collarRepository) {
        this.collarRepository = collarRepository;
    }

    /**
     * Searches for collar again, replacing a search still running. Without a collar there is
     * nothing to search for.
     */
    public final void loadReadyCollars(Context context) {
        PsLteCollar target = this.collar;
        if (target == null) {
            return;
        }
        this.searchDisposables.dispose();
        this.state.setValue(new SearchingForCollar(target));
        Disposable search = AppUtilsKt.ioToMainSingle(((CollarRepository) this.collarRepository)
                .scanForCollar(context, target.getMacAddress(), target.getThingName()))
                .subscribe(new CollarResultConsumer(this, target, 0), new CollarResultConsumer(this, target, 1));
        this.searchDisposables = search;
        this.disposables.add(search);
    }
}
