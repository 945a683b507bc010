/*
 * Builds and starts the MQTT connection for a fetched locale and returns the client's
 * connection-status subject. It first resolves the session, group id and locale, retrying with
 * delay. It then sets credentials through MqttConnectOptionsFunction, and only after that
 * completes does it open the client's message source and run the connect setup against the
 * locale's IoT endpoint. The subscription is held in the client's deliveryStatusSubject
 * disposables, which are cleared first so that an earlier connection is disposed before the new
 * one starts.
 */
package app.mqtt;

import app.devices.MqttMessenger;
import app.devices.ProductRepository2;
import io.reactivex.rxjava3.functions.Function;
import app.iot.ClientConsumer;
import app.iot.ClientMapper;
import app.iot.ClientMessageSource;
import app.iot.ClientRunnable;
import app.iot.ConnectSetup;
import app.iot.ErrorHandler;
import app.iot.IotClient;
import app.ui.widget.Checks;
import app.util3.AppUtilsKt;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import net.rensatix.platform.data.models.rensatix.PsLocaleResponse;
import net.rensatix.platform.service.PsMqttService;

public final class MqttConnectFunction implements Function {
    public final PsMqttService service;

    public MqttConnectFunction(PsMqttService service) {
        this.service = service;
    }

    @Override
    public final Object apply(Object it) {
        PsLocaleResponse locale = (PsLocaleResponse) it;
        PsMqttService service = this.service;
        MqttMessenger mqttMessenger = service.getMqttHandlerRepository();
        // Kind 12 reaches the default branch of MqttServiceFunction, which zips group id and
        // locale with the session; MqttConnectOptionsFunction then reads that result as a Triple.
        Single single = ((ProductRepository2) service.getRepoSingleton()).sessionProvider.getSessionOrFetch().flatMap(new MqttServiceFunction(service, 12));
        Completable flatMapCompletable = AppUtilsKt.retryWithDelay(single, -1, 500L).flatMapCompletable(new MqttConnectOptionsFunction(service));
        String iotEndpoint = locale.getData().getIotEndpoint();
        Integer connectTimeout = 5;
        Integer keepAlive = 5;
        IotClient iotClient = mqttMessenger.client;
        BehaviorSubject connectionStatus = iotClient.bsConnectionStatus;
        // A null subject means the client's status subject was never set up, and this fails fast
        // through throwNotInitialized.
        if (connectionStatus == null) {
            Checks.throwNotInitialized("bsConnectionStatus");
            throw null;
        }
        // replace the status subject once nobody observes it any more
        if (!connectionStatus.hasObservers()) {
            // A subject that still has observers is kept so they keep receiving status. A fresh
            // BehaviorSubject starts with no cached value for later subscribers.
            iotClient.bsConnectionStatus = BehaviorSubject.create();
        }
        CompositeDisposable disposables = iotClient.deliveryStatusSubject;
        disposables.clear();
        Integer retryCount = 10;
        // Order matters here. Credentials must be set before ClientMessageSource subscribes, and
        // errors are mapped and auth failures resumed before retryWhen decides whether to
        // resubscribe. Each doOnDispose runs a ClientRunnable cleanup.
        Observable connection = flatMapCompletable.andThen(Observable.create(new ClientMessageSource(iotClient)))
                .flatMap(new ConnectSetup(iotClient, iotEndpoint, connectTimeout, keepAlive, retryCount, true, null))
                .flatMap(new ClientMapper(iotClient, 1)).flatMap(ErrorHandler.MAP_RESULT)
                .onErrorResumeNext(ErrorHandler.AUTH_FAILURE).retryWhen(ErrorHandler.RETRY_ERRORS)
                .doOnDispose(new ClientRunnable(iotClient, 1));
        // Subscribes on the io scheduler so the caller is not blocked; callers follow progress
        // through the returned subject, not through this subscription.
        Disposable subscription = connection.doOnDispose(new ClientRunnable(iotClient, 0)).subscribeOn(Schedulers.io())
                .subscribe(new ClientConsumer(iotClient, 0), new ClientConsumer(iotClient, 1));
        Checks.addTo(subscription, disposables);
        BehaviorSubject bsConnectionStatus = iotClient.bsConnectionStatus;
        if (bsConnectionStatus == null) {
            Checks.throwNotInitialized("bsConnectionStatus");
            throw null;
        }
        return bsConnectionStatus;
    }
}
