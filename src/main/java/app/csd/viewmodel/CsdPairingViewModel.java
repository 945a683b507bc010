/*
 * Runs door pairing over the MQTT broker connection and reports outcomes through one-shot LiveData
 * events. startPairing and stopPairing both refuse to act while the broker is disconnected,
 * posting a Left error instead. Otherwise each disposes its earlier subscription before opening a
 * new one, so each handle holds at most one live stream. Subscriptions are tracked in the
 * inherited composite, and refresh-loop ones also in disposables2 so a new loop can drop the old
 * one on its own. onCleared stops the pairing, poll and status handles before the base cleanup.
 */
package app.csd.viewmodel;

import io.reactivex.rxjava3.kotlin.DisposableKt;

import app.devices.OtaPendingMarker;

import app.devices.DoorRepository;

import app.config.PickerListener;

import app.util3.AppUtilsKt;

import app.iot.IotClient;

import app.events.SingleLiveEvent;

import app.either.Left;

import app.door.error.BrokerConnectionError;

import app.data.dao.CsdDoorActivityDao;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Single;

import java.util.UUID;

import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBeginPairingModeRequest;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttPPStatusResponse;
import net.rensatix.platform.viewmodels.PsBaseViewModel;
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel;

public abstract class CsdPairingViewModel extends PsCSDProductViewModel {
    /**
     * Its connected flag is read before each start or stop, and nothing is sent while it is false.
     */
    public final IotClient mqttHandler;

    /**
     * Handles for the streams started below; each stays null until its first use and is disposed
     * before being reassigned.
     */
    public Disposable pairingSubscription;
    public Disposable pendingSubscription;
    public Disposable pollSubscription;
    public Disposable statusSubscription;
    public Disposable stateSubscription;
    public Disposable resetSubscription;
    public Disposable extraSubscription;
    /**
     * A fresh random UUID for each startPairing call, passed to createMqttStream together with the
     * begin-pairing request.
     */
    public String mTraceId;
    /**
     * Reset to null at the start of each pairing run.
     */
    public PsMqttPPStatusResponse.Data pairingStatus;

    public final SingleLiveEvent pairingEventsMutable = new SingleLiveEvent();
    /**
     * Same object as pairingEventsMutable under a second name; the pairs below follow the same
     * pattern.
     */
    public final SingleLiveEvent pairingEvents = pairingEventsMutable;

    public final SingleLiveEvent dataEvents = new SingleLiveEvent();

    public final SingleLiveEvent errorEventsMutable = new SingleLiveEvent();
    public final SingleLiveEvent errorEvents = errorEventsMutable;

    public final SingleLiveEvent pairingErrorsMutable = new SingleLiveEvent();
    public final SingleLiveEvent pairingErrors = pairingErrorsMutable;

    public final SingleLiveEvent statusEventsMutable = new SingleLiveEvent();
    public final SingleLiveEvent statusEvents = statusEventsMutable;

    public final SingleLiveEvent resetEventsMutable = new SingleLiveEvent();
    public final SingleLiveEvent resetEvents = resetEventsMutable;

    /** Posts true once the found key is confirmed and the pairing run is over (completePairing). */
    public final SingleLiveEvent state = new SingleLiveEvent();

    // Separate disposable composite for refresh-loop subscriptions.
    public final CompositeDisposable disposables2 = new CompositeDisposable();

    public CsdPairingViewModel(
            IotClient psMQTTHandler,
            CsdDoorActivityDao activityDao,
            OtaPendingMarker otaRepository,
            DoorRepository csdRepository
    ) {
        super(activityDao, otaRepository, csdRepository);
        this.mqttHandler = psMQTTHandler;
    }

    /**
     * Begins one pairing run for accessKey. The broker check comes first, so a disconnected client
     * only gets a Left(BrokerConnectionError) on pairingErrors, and no earlier run is cancelled.
     */
    public final void startPairing(PsCSDAccessKey accessKey) {
        if (!mqttHandler.connected) {
            pairingErrorsMutable.postValue(new Left(BrokerConnectionError.INSTANCE));
            return;
        }

        // Cancels the earlier run's pairing, state, poll and status streams, so they stop
        // delivering before the new run starts.
        disposePairing();
        if (pollSubscription != null) pollSubscription.dispose();
        if (statusSubscription != null) statusSubscription.dispose();
        this.mTraceId = UUID.randomUUID().toString();
        pairingStatus = null;

        PsMqttMessageType publishType = PsMqttMessageType.CSD_PET_PAIRING_BEGIN_PAIRING;
        if (stateSubscription != null) stateSubscription.dispose();

        // Watches the state stream, subscribed on io and delivered on main, with
        // PairingTimeoutHandler; errors on this stream are only logged.
        stateSubscription = AppUtilsKt.ioToMainObservable(createStateObservable())
                .subscribe(new PairingTimeoutHandler(this), LoggingErrorConsumer.infoLogger);
        DisposableKt.addTo(stateSubscription, disposables);

        if (pairingSubscription != null) pairingSubscription.dispose();

        // Publishes the begin-pairing request for this door with the new trace id; values go to
        // PairingResultConsumer with the same accessKey, and errors go to PairingErrorConsumer
        // with code 0.
        pairingSubscription = AppUtilsKt.ioToMainObservable(
                PsBaseViewModel.createMqttStream(
                        this,
                        publishType,
                        new PsMqttBeginPairingModeRequest(
                                getProductId(),
                                accessKey
                        ),
                        mTraceId
                )
        ).subscribe(
                new PairingResultConsumer(this, accessKey, 0),
                new PairingErrorConsumer(this, 0)
        );
        DisposableKt.addTo(pairingSubscription, disposables);
    }

    /** The door's product id in pairing requests: its thing name. */
    public final String getProductId() {
        return getThingName();
    }

    public final void disposePairing() {
        Disposable disposable = pairingSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        Disposable disposable2 = this.stateSubscription;
        if (disposable2 != null) {
            disposable2.dispose();
        }
    }

    /**
     * Unlike startPairing, a disconnected broker is reported on errorEvents, not on pairingErrors.
     * Values and errors of the new state stream go to PairingErrorConsumer with codes 2 and 3.
     */
    public final void stopPairing() {
        if (!mqttHandler.connected) {
            errorEventsMutable.postValue(new Left(BrokerConnectionError.INSTANCE));
            return;
        }
        if (resetSubscription != null) resetSubscription.dispose();

        resetSubscription = AppUtilsKt.ioToMainObservable(createStateObservable())
                .subscribe(new PairingErrorConsumer(this, 2), new PairingErrorConsumer(this, 3));
        DisposableKt.addTo(resetSubscription, disposables);
    }

    public final void startRefreshLoop() {
        // clear disposes every subscription of the previous loop, so calling this again restarts
        // the loop rather than adding a second one.
        disposables2.clear();

        Single singleResponse = Single.create(new PickerListener(5, this));

        Disposable disposable = AppUtilsKt.ioToMainSingle(singleResponse).subscribe(
                new PairingErrorConsumer(this, 5),
                new PairingErrorConsumer(this, 6)
        );

        // Tracked in the refresh-loop composite and in the base composite.
        DisposableKt.addTo(disposable, disposables2);
        // Because it sits in both composites, it stops on the next startRefreshLoop or together
        // with the base composite.
        DisposableKt.addTo(disposable, disposables);
    }

    @Override
    public final void onCleared() {
        // Stops the pairing-side streams before the base class cleanup runs.
        disposePairing();
        if (pollSubscription != null) pollSubscription.dispose();
        if (statusSubscription != null) statusSubscription.dispose();
        Single.create(new PickerListener(5, this));
        super.onCleared();
    }
}
