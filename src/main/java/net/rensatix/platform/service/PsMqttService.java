/*
 * Keeps an MQTT session running for the app and turns incoming messages into app state. connect
 * builds a retrying connection pipeline, and handleConnectionError re-runs it after a lost
 * connection, a failed publish or a failed connect. startPing and startPeriodicRefresh add jobs
 * that run at fixed intervals. subscribeToGroup resolves the group id from preferences or from the
 * session. The message handlers parse JSON with Gson, keep only the expected message type, and
 * then write preferences, the product database or LiveData fields. Every subscription is added to
 * disposables, which onDestroy clears together with pending messages, the binder's service
 * reference and the analytics uploader.
 */
package net.rensatix.platform.service;

import app.data.dao.LteCollarDaoImpl;
import appstate.ActivityCallback;


import app.data.dao.ProductSummaryDaoImpl;
import app.data.dao.RatingTableDao;

import app.db.room.AppDatabase;

import app.ui.widget.RuntimeChecks;

import errors.ConnectionFailedException;
import errors.ConnectionLostException;
import app.iot.errors.IotPublishFailure;

import app.connection2.Outcome;
import app.connection2.MqttMessage;

import app.devices.RepositoryHolder;
import app.devices.ProductSource;
import app.devices.ProductRepository2;
import app.devices.PetRepository;
import app.devices.MqttMessenger;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.mqtt.InjectableService;
import app.mqtt.MqttServiceCompanion;
import app.mqtt.ConnectionStatusTypeToken;
import app.mqtt.AlexaSkillEnableTypeToken;
import app.mqtt.MqttResultConsumer;
import app.mqtt.FamilySharingResponseType;
import app.mqtt.FamilySharingConsumer;
import app.mqtt.MqttEventConsumer;
import app.mqtt.RetryErrorFunction;
import app.mqtt.ErrorReportRef;
import app.mqtt.MqttServiceBinder;
import app.mqtt.MqttServiceFunction;
import app.mqtt.GroupOwnerMapper;
import app.mqtt.MqttConnectFunction;
import app.mqtt.HeartbeatAction;
import app.mqtt.AnalyticsUploader;

import app.analytics.AnalyticsRecorder;
import app.analytics.AnalyticsTracker;

import app.logging.Forest;

import androidx.lifecycle.MutableLiveData;

import app.schedule.ui.AppUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.util3.AppUtilsKt;
import app.util3.CollectionsHelper;
import app.util3.FlowExtensions;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import app.dispatch.CallbackDispatcher;

import app.ble.connection.TaskRunnable;

import app.prefs.AppPreferences;

import app.events.SingleLiveEvent;

import app.actions.FocusRunnable;


import statement.SharedSqliteStatement;

import sqlite.SqlStatement;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.rensatix.platform.data.models.rensatix.PsLocaleResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttAlexaSkillEnableResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttConnectionStatusResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttFamilySharingResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

public final class PsMqttService extends InjectableService {
    /**
     * Read through getRepoSingleton, which throws an uninitialized-property exception if this
     * field was never injected.
     */
    public ProductSource repoSingleton;
    public RatingTableDao dataSource;
    public RepositoryHolder mqttConnection;

    public MqttServiceBinder binder;

    public Outcome outcome;
    /**
     * Read through getMqttHandlerRepository, which throws under the name repoMqttHandler if this
     * field is unset.
     */
    public MqttMessenger mqttHandlerRepository;
    /**
     * Set true in both onCreate and onStartCommand and false in onDestroy.
     */
    public static boolean isRunning;
    public static final MqttServiceCompanion Companion = new MqttServiceCompanion();

    /**
     * Parent container for every subscription the service makes, so clearing it in onDestroy stops
     * the connection, ping, refresh, group and family-sharing streams together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Each of these three holds only its own job's current subscription, which is also in
     * disposables, so clearing one cancels that job alone before it is rebuilt. connect reads the
     * size of connectDisposables before clearing it, to tell a reconnect from a first connect.
     */
    public final CompositeDisposable connectDisposables = new CompositeDisposable();
    public final CompositeDisposable pingDisposables = new CompositeDisposable();
    public final CompositeDisposable refreshDisposables = new CompositeDisposable();
    /**
     * Emptied by unsubscribe whenever the connection is reset.
     */
    public final HashSet subscribedTopics = new HashSet<>();
    /** Ids of the messages sent and not yet answered; cleared when the connection is dropped. */
    public final HashSet pendingMessageIds = new HashSet<>();
    /** The app's foreground state (AppComponentImpl.lifecycleProvider), injected on create. */
    public ActivityCallback appLifecycleProvider;
    /** The LTE collar table, read to ping the active collars; injected on create. */
    public LteCollarDaoImpl collarDao;
    public final PetRepository petRepository = new PetRepository();
    /**
     * Built from FocusRunnable(10, this) on first access. onCreate and onDestroy reset its pending
     * set and lock and swap its uploader thread.
     */
    public final kotlin.Lazy recorder = kotlin.LazyKt.lazy(new FocusRunnable(10, this));
    public final MutableLiveData loginStateData = new MutableLiveData();
    /**
     * This and the other alias fields point to the same objects as their ...Data fields, so
     * observers of either name see the service's writes.
     */
    public final MutableLiveData loginState = this.loginStateData;

    /** Every message received, in arrival order. */
    public final MutableLiveData messagesData = new MutableLiveData();
    public final MutableLiveData errorEventsData = new MutableLiveData();
    public final MutableLiveData errorEvents = this.errorEventsData;

    public final SingleLiveEvent groupEventsData = new SingleLiveEvent();
    public final SingleLiveEvent groupEvents = this.groupEventsData;

    public final SingleLiveEvent familySharingEventsData = new SingleLiveEvent();
    public final SingleLiveEvent familySharingEvents = this.familySharingEventsData;

    public final SingleLiveEvent alexaEventsData = new SingleLiveEvent();
    public final SingleLiveEvent alexaEvents = this.alexaEventsData;

    public PsMqttService() {
        super(1);
    }

    /**
     * Prefers the group id cached under PREF_GROUP_ID. Only when that is absent does it fetch the
     * session, map it through MqttServiceFunction(…, 0) and GroupOwnerMapper, log errors, and call
     * singleOrError, which fails if that stream is empty or has more than one item.
     */
    public static Single access$fetchGroupId(PsMqttService psMqttService) {
        // Throws NullPointerException when the service argument is null.
        psMqttService.getClass();
        SharedPreferences sharedPreferences = AppPreferences.getPreferences();
        Single single = null;
        String string = sharedPreferences.getString("PREF_GROUP_ID", null);
        if (string != null) {
            single = Single.just(string);
        }
        if (single == null) {
            single = ((ProductRepository2) psMqttService.getRepoSingleton()).sessionProvider.getSessionOrFetch().flatMapObservable(new MqttServiceFunction(psMqttService, 0)).flatMap(GroupOwnerMapper.INSTANCE).doOnError(MqttResultConsumer.ERROR_LOGGER).singleOrError();
            RuntimeChecks.checkNotNullExpressionValue(single, "singleOrError(...)");
        }
        return single;
    }

    /**
     * Returns the locale cached as JSON under PREF_LOCALE. It reads encryptedPreferences when set
     * and plain sharedPreferences otherwise. A missing key gives a null Gson result, and a bad
     * payload throws, which is logged. Both cases fall through to a network request for
     * AppUtils.getLocaleTag(), and LOCALE_SAVER stores a successful result.
     */
    public static final Single access$fetchLocale(PsMqttService psMqttService) {
        psMqttService.getClass();
        Single single = null;
        PsLocaleResponse psLocaleResponse;
        try {
            Gson gson = new GsonBuilder().create();
            SharedPreferences sharedPreferences = AppPreferences.encryptedPreferences;
            if (sharedPreferences == null) {
                sharedPreferences = AppPreferences.sharedPreferences;
                if (sharedPreferences == null) {
                    // This exception is thrown inside the try, so the catch below turns it into a
                    // null locale and the method still falls back to the network.
                    RuntimeChecks.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
            }
            psLocaleResponse = gson.fromJson(sharedPreferences.getString("PREF_LOCALE", null), PsLocaleResponse.class);
        } catch (Exception exception) {
            Forest.broadcaster.error(exception);
            psLocaleResponse = null;
        }
        if (psLocaleResponse != null) {
            single = Single.just(psLocaleResponse);
        }
        if (single == null) {
            ProductRepository2 productRepository = (ProductRepository2) psMqttService.getRepoSingleton();
            String localeTag = AppUtils.getLocaleTag();
            single = AppUtilsKt.retryWithDelay(productRepository.api.getLocale(localeTag), 5, 5000L).doOnSuccess(MqttResultConsumer.LOCALE_SAVER);
            RuntimeChecks.checkNotNullExpressionValue(single, "doOnSuccess(...)");
        }
        return single;
    }

    /**
     * Only these three failure types trigger a reset, and any other error is ignored here. The
     * reset flushes pending messages and forgets topics before connect() replaces the old
     * connection subscription. Being synchronized, like unsubscribe and reportError, keeps two
     * failing streams from running resets on this service at the same time.
     */
    public final synchronized void handleConnectionError(Throwable th) {
        if (!(th instanceof ConnectionLostException) && !(th instanceof IotPublishFailure) && !(th instanceof ConnectionFailedException)) {
            return;
        }
        unsubscribe();
        connect();
    }

    /**
     * Parses the payload with FamilySharingResponseType and keeps it only when its message type is
     * one of the three family-sharing values. A parse failure is recorded twice, once with the raw
     * payload and once as the exception itself, and the message is then dropped. Nothing is
     * emitted unless the messenger reports a logged-in session. str is handed on to
     * FamilySharingConsumer.
     */
    public final void handleFamilySharing(String str, MqttMessage mqttMessage) {
        boolean areEqual;
        String str2 = mqttMessage.message;
        List messageTypes = CollectionsHelper.listOfElements(new PsMqttMessageType[]{PsMqttMessageType.FAMILYSHARING_INVITE_ACCEPTED, PsMqttMessageType.FAMILYSHARING_INVITE_REVOKED, PsMqttMessageType.FAMILYSHARING_INVITE_SENT});
        PsMqttBaseResponse psMqttBaseResponse = null;
        try {
            PsMqttBaseResponse psMqttBaseResponse2 = (PsMqttBaseResponse) new Gson().fromJson(str2, new FamilySharingResponseType().getType());
            Iterator it = messageTypes.iterator();
            while (true) {
                if (!it.hasNext()) {
                    areEqual = false;
                    break;
                } else {
                    // A payload without meta throws here and is handled by the catch like any
                    // other parse error. The loop stops at the first match, and areEqual ends
                    // false when nothing matches.
                    areEqual = RuntimeChecks.areEqual(psMqttBaseResponse2.getMeta().getMessageType(), ((PsMqttMessageType) it.next()).getValue());
                    if (areEqual) {
                        break;
                    }
                }
            }
            if (areEqual) {
                psMqttBaseResponse = psMqttBaseResponse2;
            }
        } catch (Exception exception) {
            AnalyticsTracker.recordException(new Throwable("Error parsing the next message: " + str2 + ", exc: " + exception));
            AnalyticsTracker.recordException(exception);
            Forest.broadcaster.error(exception);
        }
        PsMqttFamilySharingResponse psMqttFamilySharingResponse = (PsMqttFamilySharingResponse) psMqttBaseResponse;
        if (psMqttFamilySharingResponse == null) {
            return;
        }
        if (getMqttHandlerRepository().isLoggedIn()) {
            String messageType = psMqttFamilySharingResponse.getMeta().getMessageType();
            boolean isAcceptedMessage = RuntimeChecks.areEqual(messageType, PsMqttMessageType.FAMILYSHARING_INVITE_ACCEPTED.getValue());
            MutableLiveData familySharingEvents = this.familySharingEventsData;
            // For accepted and revoked invites, FamilySharingConsumer does follow-up work once a
            // session is available. The event is posted right away without waiting for that work.
            // A sent invite only posts the event.
            if (isAcceptedMessage || RuntimeChecks.areEqual(messageType, PsMqttMessageType.FAMILYSHARING_INVITE_REVOKED.getValue())) {
                Disposable subscription = AppUtilsKt.ioToMainSingle(((ProductRepository2) getRepoSingleton()).sessionProvider.getSessionOrFetch()).subscribe(new FamilySharingConsumer(psMqttFamilySharingResponse, str, this), new MqttEventConsumer(this, 0));
                RuntimeChecks.checkNotNullExpressionValue(subscription, "subscribe(...)");
                RuntimeChecks.addTo(subscription, this.disposables);
                familySharingEvents.setValue(psMqttFamilySharingResponse);
            } else if (RuntimeChecks.areEqual(messageType, PsMqttMessageType.FAMILYSHARING_INVITE_SENT.getValue())) {
                familySharingEvents.setValue(psMqttFamilySharingResponse);
            }
        }
    }

    /**
     * Uses the same parse-and-filter step as handleFamilySharing, with ALEXA_SKILL_ENABLED as the
     * only accepted type. A response with success stores PREF_SMF_AWS_DRS_SKILL_ENABLED as true.
     * An unsuccessful one leaves the stored flag as it was, so this method never sets it back to
     * false.
     */
    public final void handleAlexaSkillEnabled(MqttMessage mqttMessage) {
        boolean areEqual;
        String str = mqttMessage.message;
        PsMqttMessageType alexaType = PsMqttMessageType.ALEXA_SKILL_ENABLED;
        List messageTypes = alexaType == null ? null : CollectionsHelper.listOf(alexaType);
        PsMqttBaseResponse psMqttBaseResponse = null;
        try {
            PsMqttBaseResponse psMqttBaseResponse2 = (PsMqttBaseResponse) new Gson().fromJson(str, new AlexaSkillEnableTypeToken().getType());
            areEqual = true;
            if (messageTypes != null) {
                Iterator it = messageTypes.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        areEqual = false;
                        break;
                    } else {
                        areEqual = RuntimeChecks.areEqual(psMqttBaseResponse2.getMeta().getMessageType(), ((PsMqttMessageType) it.next()).getValue());
                        if (areEqual) {
                            break;
                        }
                    }
                }
            }
            if (areEqual) {
                psMqttBaseResponse = psMqttBaseResponse2;
            }
        } catch (Exception exception) {
            AnalyticsTracker.recordException(new Throwable("Error parsing the next message: " + str + ", exc: " + exception));
            AnalyticsTracker.recordException(exception);
            Forest.broadcaster.error(exception);
        }
        PsMqttAlexaSkillEnableResponse psMqttAlexaSkillEnableResponse = (PsMqttAlexaSkillEnableResponse) psMqttBaseResponse;
        if (psMqttAlexaSkillEnableResponse == null) {
            return;
        }
        getRepoSingleton();
        if (psMqttAlexaSkillEnableResponse.getData().getSuccess()) {
            // Unlike fetchLocale, this reads only plain sharedPreferences and throws if it was
            // never initialized.
            SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
            if (sharedPreferences == null) {
                RuntimeChecks.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            SharedPreferences.Editor edit = sharedPreferences.edit();
            RuntimeChecks.checkNotNull(edit);
            edit.putBoolean("PREF_SMF_AWS_DRS_SKILL_ENABLED", true);
            edit.apply();
        }
    }

    public final MqttMessenger getMqttHandlerRepository() {
        MqttMessenger mqttMessenger = this.mqttHandlerRepository;
        if (mqttMessenger == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("repoMqttHandler");
            throw null;
        }
        return mqttMessenger;
    }

    public final ProductSource getRepoSingleton() {
        ProductSource productSource = this.repoSingleton;
        if (productSource == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("repoSingleton");
            throw null;
        }
        return productSource;
    }

    /**
     * Clears the last reported error, cancels any earlier connection subscription and builds a new
     * one. The stream comes from CallbackDispatcher(9), is resubscribed as RETRY_PASSTHROUGH
     * decides, passes through MqttServiceFunction steps 6 and 7 and MqttConnectFunction, and
     * reports to MqttEventConsumer 4 and 5. For example, a first call finds connectDisposables
     * empty and connects after 0 ms, while a call from handleConnectionError with the old stream
     * still held finds size 1 and waits 1000 ms.
     */
    public final void connect() {
        MutableLiveData errorEventsData = this.errorEventsData;
        Long reconnectDelay = null;
        errorEventsData.setValue(null);
        CompositeDisposable connectDisposables = this.connectDisposables;
        // This must be read before clear(), which empties the container.
        boolean wasConnecting = connectDisposables.size() > 0;
        connectDisposables.clear();
        Observable retried = Observable.create(new CallbackDispatcher(9)).retryWhen(RetryErrorFunction.RETRY_PASSTHROUGH);
        RuntimeChecks.checkNotNullExpressionValue(retried, "retryWhen(...)");
        Observable connection = retried.flatMap(new MqttServiceFunction(this, 6)).flatMapSingle(new MqttServiceFunction(this, 7));
        Long oneSecond = 1000L;
        // Wait a second before reconnecting when a previous connection attempt was still tracked
        if (wasConnecting) {
            reconnectDelay = oneSecond;
        }
        // TaskRunnable(2, this) runs when this subscription is cancelled, including when the next
        // connect call or onDestroy clears it.
        Observable delayed = connection.delay(reconnectDelay != null ? reconnectDelay.longValue() : 0L, TimeUnit.MILLISECONDS).flatMap(new MqttConnectFunction(this)).doOnDispose(new TaskRunnable(2, this));
        RuntimeChecks.checkNotNullExpressionValue(delayed, "doOnDispose(...)");
        Disposable subscribe = AppUtilsKt.ioToMainObservable(delayed).subscribe(new MqttEventConsumer(this, 4), new MqttEventConsumer(this, 5));
        RuntimeChecks.checkNotNull(subscribe);
        RuntimeChecks.addTo(subscribe, connectDisposables);
        RuntimeChecks.addTo(subscribe, this.disposables);
    }

    /**
     * Restarts the ping job. The first tick comes after 1000 ms and then one every 45000 ms (1 s,
     * 46 s, 91 s, …), each running the completable from MqttServiceFunction(this, 11). Because
     * flatMapCompletable does not wait, a slow run can overlap the next tick. An error from any
     * run ends the whole job until startPing is called again, and that error goes to
     * Forest.broadcaster.
     */
    public final void startPing() {
        CompositeDisposable compositeDisposable = this.pingDisposables;
        compositeDisposable.clear();
        Completable completable = Observable.interval(1000L, 45000L, TimeUnit.MILLISECONDS).flatMapCompletable(new MqttServiceFunction(this, 11));
        RuntimeChecks.checkNotNullExpressionValue(completable, "flatMapCompletable(...)");
        Disposable subscription = FlowExtensions.subscribeByDefault(AppUtilsKt.ioToMainCompletable(completable), new ErrorReportRef(1, Forest.broadcaster), null, 2);
        RuntimeChecks.addTo(subscription, compositeDisposable);
        RuntimeChecks.addTo(subscription, this.disposables);
    }

    /**
     * Restarts the refresh job. Runs of MqttServiceFunction(this, 9) fire after 30000 ms and then
     * every 300000 ms, that is at 30 s, 5 min 30 s and 10 min 30 s. As with startPing, a single
     * failed run ends the schedule and is reported through ErrorReportRef(0, …).
     */
    public final void startPeriodicRefresh() {
        CompositeDisposable compositeDisposable = this.refreshDisposables;
        compositeDisposable.clear();
        Completable completable = Observable.interval(30000L, 300000L, TimeUnit.MILLISECONDS).flatMapCompletable(new MqttServiceFunction(this, 9));
        RuntimeChecks.checkNotNullExpressionValue(completable, "flatMapCompletable(...)");
        Disposable subscription = FlowExtensions.subscribeBy(AppUtilsKt.ioToMainCompletable(completable), new ErrorReportRef(0, Forest.broadcaster), HeartbeatAction.Companion.getINSTANCE_ONE());
        RuntimeChecks.addTo(subscription, compositeDisposable);
        RuntimeChecks.addTo(subscription, this.disposables);
    }

    /**
     * Parses a GET_CONNECTION_STATUS message and writes its status for the thing name into the
     * product summary table, then passes the same pair to the repository's setConnectionStatus. A
     * null status is stored as SQL NULL. A null thing name fails checkNotNullParameter before any
     * database work is done.
     */
    public final void handleConnectionStatus(MqttMessage mqttMessage) {
        boolean areEqual;
        String str = mqttMessage.message;
        PsMqttMessageType statusType = PsMqttMessageType.GET_CONNECTION_STATUS;
        List messageTypes = statusType == null ? null : CollectionsHelper.listOf(statusType);
        PsMqttBaseResponse psMqttBaseResponse = null;
        try {
            PsMqttBaseResponse psMqttBaseResponse2 = (PsMqttBaseResponse) new Gson().fromJson(str, new ConnectionStatusTypeToken().getType());
            areEqual = true;
            if (messageTypes != null) {
                Iterator it = messageTypes.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        areEqual = false;
                        break;
                    } else {
                        areEqual = RuntimeChecks.areEqual(psMqttBaseResponse2.getMeta().getMessageType(), ((PsMqttMessageType) it.next()).getValue());
                        if (areEqual) {
                            break;
                        }
                    }
                }
            }
            if (areEqual) {
                psMqttBaseResponse = psMqttBaseResponse2;
            }
        } catch (Exception exception) {
            AnalyticsTracker.recordException(new Throwable("Error parsing the next message: " + str + ", exc: " + exception));
            AnalyticsTracker.recordException(exception);
            Forest.broadcaster.error(exception);
        }
        PsMqttConnectionStatusResponse psMqttConnectionStatusResponse = (PsMqttConnectionStatusResponse) psMqttBaseResponse;
        if (psMqttConnectionStatusResponse == null) {
            return;
        }
        String thingName = psMqttConnectionStatusResponse.getData().getThingName();
        String connectionStatus = psMqttConnectionStatusResponse.getData().getConnectionStatus();
        ProductRepository2 productRepository = (ProductRepository2) getRepoSingleton();
        RuntimeChecks.checkNotNullParameter(thingName, "productId");
        ProductSummaryDaoImpl productSummaryDaoImpl = (ProductSummaryDaoImpl) productRepository.lteRepository;
        AppDatabase appDatabase = productSummaryDaoImpl.database;
        // The update runs synchronously on the calling thread inside a transaction. The outer
        // finally returns the shared statement even when the update or the transaction throws.
        appDatabase.assertNotSuspendingTransaction();
        SharedSqliteStatement sharedStatement = productSummaryDaoImpl.updateConnectionStatusStatement;
        SqlStatement statement = sharedStatement.acquire();
        if (connectionStatus == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, connectionStatus);
        }
        statement.bindString(2, thingName);
        try {
            appDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
        ((ProductRepository2) getRepoSingleton()).setConnectionStatus(thingName, connectionStatus);
    }

    /**
     * Each bind creates a new binder pointing at this service, and only the latest one is
     * remembered, so onDestroy clears the service reference of that binder alone.
     */
    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        MqttServiceBinder mqttServiceBinder = new MqttServiceBinder();
        mqttServiceBinder.service = this;
        this.binder = mqttServiceBinder;
        return mqttServiceBinder;
    }

    @Override // app.mqtt.InjectableService, android.app.Service
    public final void onCreate() {
        super.onCreate();
        // Connects unless the messenger's client is already connected and logged in, so a service
        // recreated over a live session does not reconnect.
        if (!getMqttHandlerRepository().client.connected || !getMqttHandlerRepository().isLoggedIn()) {
            connect();
        }
        isRunning = true;
        // Resets the recorder and attaches a freshly started uploader thread, which onDestroy
        // interrupts.
        AnalyticsRecorder analyticsRecorder = (AnalyticsRecorder) this.recorder.getValue();
        analyticsRecorder.pending.clear();
        analyticsRecorder.lock.clear();
        AnalyticsUploader analyticsUploader = new AnalyticsUploader(analyticsRecorder);
        analyticsUploader.start();
        analyticsRecorder.handler = analyticsUploader;
    }

    @Override // app.mqtt.InjectableService, android.app.Service
    public final void onDestroy() {
        super.onDestroy();
        // Clearing disposables cancels every job and triggers the connection's doOnDispose action
        // if that stream is still active. The outcome field and the binder's service field are
        // then nulled, so code holding the binder can no longer reach this service.
        this.disposables.clear();
        getMqttHandlerRepository().flushPending();
        isRunning = false;
        this.outcome = null;
        MqttServiceBinder mqttServiceBinder = this.binder;
        if (mqttServiceBinder != null) {
            mqttServiceBinder.service = null;
        }
        AnalyticsRecorder analyticsRecorder = (AnalyticsRecorder) this.recorder.getValue();
        analyticsRecorder.pending.clear();
        AnalyticsUploader analyticsUploader = analyticsRecorder.handler;
        if (analyticsUploader != null) {
            analyticsUploader.interrupt();
        }
        analyticsRecorder.handler = null;
        analyticsRecorder.lock.clear();
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // 2 is Service.START_NOT_STICKY, so the system does not recreate the service after killing
        // it. Setup happens in onCreate, not here.
        isRunning = true;
        return 2;
    }

    /**
     * Logs the error and publishes it on errorEvents; connect() resets that value to null at the
     * start of each attempt.
     */
    public final synchronized void reportError(Throwable th) {
        Forest.broadcaster.error(th);
        this.errorEventsData.setValue(th);
    }

    /**
     * Flushes the messenger's pending messages and empties subscribedTopics, so no topic counts as
     * subscribed until it is subscribed again.
     */
    public final synchronized void unsubscribe() {
        getMqttHandlerRepository().flushPending();
        this.subscribedTopics.clear();
    }

    /**
     * Resolves the group id through access$fetchGroupId, then MqttServiceFunction steps 4 and 5
     * turn it into a stream whose items go to MqttEventConsumer 2 and whose errors go to 3. The
     * subscription goes only into disposables, so each call adds another subscription that stays
     * active until onDestroy.
     */
    public final void subscribeToGroup() {
        Observable flatMapObservable = access$fetchGroupId(this).flatMap(new MqttServiceFunction(this, 4)).flatMapObservable(new MqttServiceFunction(this, 5));
        RuntimeChecks.checkNotNullExpressionValue(flatMapObservable, "flatMapObservable(...)");
        Disposable subscribe = AppUtilsKt.ioToMainObservable(flatMapObservable).subscribe(new MqttEventConsumer(this, 2), new MqttEventConsumer(this, 3));
        RuntimeChecks.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        RuntimeChecks.addTo(subscribe, this.disposables);
    }
}
