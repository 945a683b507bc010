/*
 * Drives the fence naming screen for a GPSB base unit. fetchThing resets loadState, remembers the
 * thing name and loads the unit's product. setFenceName saves a friendly name. Both run on an
 * IO-to-main Single whose callbacks are FenceNameConsumer objects: kind 0 handles a loaded
 * product, kind 2 a saved name and kind 1 either failure. saveName passes the name recorded by the
 * last fetchThing, which is null until fetchThing has run. validateName works on its own and only
 * publishes to nameValid.
 */
package net.rensatix.platform.viewmodels.gpsb.onboarding;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import io.reactivex.rxjava3.disposables.Disposable;

import androidx.lifecycle.MutableLiveData;

import app.devices.GpsbProductRepository;
import app.devices.OtaUpdateTask;

import fence.state.FenceNameConsumer;
import fence.state.LoadingFenceState;
import app.fences.state.FenceNameInitial;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

import app.util3.AppUtilsKt;
import app.util3.PlatformUtils;

public final class PsGpsbFenceNameViewModel extends PsBaseViewModel {

    /**
     * Each call casts this to GpsbProductRepository, so any other OtaUpdateTask fails there with
     * ClassCastException.
     */
    public final OtaUpdateTask repository;

    public final MutableLiveData loadState;

    /**
     * The same object as loadState, held under a second field name for observers.
     */
    public final MutableLiveData loadStateLive;

    public final MutableLiveData nameValid;

    public final MutableLiveData nameValidLive;

    public PsGpsbFenceNameViewModel(final OtaUpdateTask repository) {
        super();

        Intrinsics.checkNotNullParameter(repository, "repository");

        this.repository = repository;

        this.loadState = new MutableLiveData();
        this.loadStateLive = this.loadState;

        this.nameValid = new MutableLiveData();
        this.nameValidLive = this.nameValid;
    }

    public final void fetchThing(final String thingName) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");

        // The state returns to FenceNameInitial before the fetch starts, and the name is recorded
        // so that saveName later targets this unit.
        this.loadState.setValue(FenceNameInitial.INSTANCE);
        this.fetchedThingName = thingName;

        // Errors reach consumer kind 1, the same failure handler that setFenceName uses.
        final Disposable subscribe = AppUtilsKt.ioToMainSingle(AppUtilsKt.firstOrError(((GpsbProductRepository) this.repository).observeProducts(thingName))).subscribe(new FenceNameConsumer(this, 0), new FenceNameConsumer(this, 1));

        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        // The subscription is kept in the base class's disposables container rather than dropped.
        DisposableKt.addTo(subscribe, this.disposables);
    }

    /**
     * Saves the fence's friendly name: loading first, then NameUpdatedState on success or a fresh
     * error state on failure.
     */
    public final void setFenceName(final String thingName, final String friendlyName) {
        Intrinsics.checkNotNullParameter(friendlyName, "friendlyName");
        this.loadState.setValue(LoadingFenceState.INSTANCE);
        final Disposable subscribe = AppUtilsKt.ioToMainSingle(((GpsbProductRepository) this.repository).updateFriendlyName(thingName, friendlyName)).subscribe(new FenceNameConsumer(this, 2), new FenceNameConsumer(this, 1));
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        DisposableKt.addTo(subscribe, this.disposables);
    }

    /** The base unit whose fence fetchThing loaded last; saveName names its fence. */
    public String fetchedThingName;

    /** Saves [name] as the fence name of the base unit fetchThing loaded (setFenceName). */
    public final void saveName(final String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        setFenceName(this.fetchedThingName, name);
    }

    public final void validateName(final String friendlyName) {
        Intrinsics.checkNotNullParameter(friendlyName, "friendlyName");

        // An empty string publishes true without calling isNameLengthValid. Any other name
        // publishes that method's result.
        this.nameValid.setValue(friendlyName.length() == 0 || PlatformUtils.isNameLengthValid(friendlyName));
    }
}
