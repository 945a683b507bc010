package net.rensatix.platform.viewmodels.gpsb.connecting;

import kotlin.jvm.internal.Intrinsics;

import app.devices.GpsbProductRepository;
import app.devices.OtaUpdateTask;
import app.util3.AppUtilsKt;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.lifecycle.MutableLiveData;
import java.util.List;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbSearchingCollarViewModel extends PsBaseViewModel {

    public final OtaUpdateTask repository;
    public final CompositeDisposable searchDisposables = new CompositeDisposable();

    public final MutableLiveData mutableState = new MutableLiveData();

    public final MutableLiveData state = mutableState;

    public PsGpsbSearchingCollarViewModel(OtaUpdateTask psGpsbRepository) {
        Intrinsics.checkNotNullParameter(psGpsbRepository, "psGpsbRepository");
        this.repository = psGpsbRepository;
    }

    /** Progress of the search for the new collar on the base unit. */
    public abstract static class State {
        public static final State Loading = new State() {};
        public static final State Error = new State() {};

        /** The base unit lists [collar], a collar no pet has yet. */
        public static final class Done extends State {
            public final PsGpsbPetCollar collar;

            public Done(PsGpsbPetCollar collar) {
                this.collar = collar;
            }
        }
    }

    /**
     * Follows the collars of the base unit [thingName] until one without a pet shows up, the one
     * just set up, and posts it as Done; a failed lookup posts Error.
     */
    public final void connect(String thingName) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        this.searchDisposables.clear();
        this.mutableState.setValue(State.Loading);
        this.searchDisposables.add(AppUtilsKt.ioToMainObservable(((GpsbProductRepository) this.repository).observePetCollars(thingName))
                .subscribe(value -> {
                    for (Object item : (List) value) {
                        PsGpsbPetCollar collar = (PsGpsbPetCollar) item;
                        if (collar.getPet() == null) {
                            this.searchDisposables.clear();
                            this.mutableState.setValue(new State.Done(collar));
                            return;
                        }
                    }
                }, error -> this.mutableState.setValue(State.Error)));
    }

    /**
     * Calls d() on searchDisposables after the base cleanup, because that container is separate
     * from the base class's.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        this.searchDisposables.clear();
    }
}
