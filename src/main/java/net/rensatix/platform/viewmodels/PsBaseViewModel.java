/*
 * Shared view-model base that holds the MQTT messenger and product source, walks the dashboard
 * guided tour, and provides helpers for Bluetooth, location permission, analytics and
 * connection-status requests. mqttRepo and repoSingleton are assigned from outside, and their
 * getters throw while they are unset, so every MQTT or product call must come after both are set.
 * Each Rx subscription made here is added to disposables, which onCleared disposes.
 * advanceGuidedTour reads the completed steps from AppPreferences and moves forward through
 * nextCollarStep, homeViewState, showPetsStep and hasFences, then publishes the result into
 * guidedTourState.
 */
package net.rensatix.platform.viewmodels;

import app.analytics.AnalyticsTracker;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.logging.Forest;


import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Parcelable;

import androidx.fragment.app.KindException;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.lambdas.ErrorLoggerHandler;
import app.lambdas.LoadingFlagConsumer;
import app.lambdas.ViewModelSubscriber;

import com.google.gson.JsonObject;

import app.util3.CodeHelpers;
import app.util3.LocationPermissionState;

import app.navigation.ServiceConfig;

import app.dispatch2.DispatchConsumer;

import app.lte.fence.CollarItem;
import app.lte.fence.DashboardStep;
import app.lte.fence.GuidedTourState;
import app.lte.fence.HomeViewState;
import app.lte.fence.NextStep;

import app.dispatch3.RxDispatcher;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.events.SingleLiveEvent;

import ble4.MqttSubscription;

import net.rensatix.platform.api.services.PsApiAnalytics;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.rensatix.PsProductSummary;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttConnectionStatusRequest;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;

import app.permissions.DeniedPermanentlyState;
import app.permissions.DeniedState;
import app.permissions.GrantedState;
import app.permissions.NotGrantedState;
import app.permissions.SettingsState;

import app.prefs.AppPreferences;

import app.devices.MqttMessenger;
import app.devices.PetRepository;
import app.devices.ProductRepository2;
import app.devices.ProductSource;

import app.schedule.ui.AppUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Its state is all public fields, so subclasses such as PsVersionViewModel and their screens read
 * and write the fields directly.
 */
public class PsBaseViewModel extends ViewModel {
    /**
     * Read only through getMqttRepo, which throws an uninitialized-property exception while this
     * is null. isMqttConnected and requestConnectionStatus therefore need it assigned first.
     */
    public MqttMessenger mqttRepo;
    /**
     * Read only through getRepoSingleton, which throws while this is null. refreshProducts and
     * loadGroupProducts cast it to ProductRepository2, so it must be that type.
     */
    public ProductSource repoSingleton;

    /**
     * nextCollarStep scans its listItems for CollarItem entries. When this is null, has no list or
     * has no collars, no collar counts as activated.
     */
    public HomeViewState homeViewState;

    /**
     * The PETS step is offered only when this is true, some collar is activated or pending, and
     * PETS is not yet completed.
     */
    public boolean showPetsStep;
    /**
     * Decides the FENCES step in advanceGuidedTour: true moves on to FENCES_COMPLETE, false ends
     * the tour with NONE.
     */
    public boolean hasFences;

    public final PetRepository petRepository = new PetRepository();
    /** The pet repository under the name the pet, dashboard and reminder view models read it by. */
    public final PetRepository dataRepo = petRepository;

    public final HashSet idSet = new HashSet<>();
    /** Left values of the MQTT message stream (CommandConsumer kind 0), kept here instead of being emitted. */
    public final java.util.List<Object> pendingProducts = new java.util.ArrayList<>();
    public final MutableLiveData liveData = new MutableLiveData();
    /** Gets Unit when the account's group changed, so the screen's data is to be loaded again. */
    public final MutableLiveData loadingData = new MutableLiveData();
    /**
     * enableBluetooth sets FALSE when the device has no Bluetooth adapter and TRUE when
     * adapter.enable() refuses. bluetoothState is the same object under a second name.
     */
    public final SingleLiveEvent bluetoothStateEvent = new SingleLiveEvent();
    public final SingleLiveEvent bluetoothState = bluetoothStateEvent;

    /**
     * Every subscription in this class is added here. Once onCleared has disposed it,
     * CompositeDisposable disposes anything added later straight away.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Cleared at the start of each requestConnectionStatus, which cancels the previous batch. Each
     * batch is also in disposables, so it ends on onCleared too.
     */
    public final CompositeDisposable connectionStatusDisposables = new CompositeDisposable();
    /**
     * Starts from a state built with a null step. advanceGuidedTour replaces it only with results
     * other than NONE, and dismissGuidedTour persists its current value.
     */
    public final MutableStateFlow guidedTourState = StateFlowKt.MutableStateFlow(new GuidedTourState(null, 7));

    /**
     * Replaced through setLocationPermissionState. advanceGuidedTour copies it into the tour state
     * before walking, so the LOCATION branch sees the latest value.
     */
    public LocationPermissionState locationPermissionState = NotGrantedState.INSTANCE;

    /**
     * While this is false, an advanceGuidedTour call with z true on the INIT step saves the state
     * and returns without advancing.
     */
    public final MutableStateFlow canStartTour = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /** The same flag under the name the LTE dashboard sets once its collars have loaded. */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<Boolean> collarsLoaded = (MutableStateFlow<Boolean>) canStartTour;

    /** Set by the LTE dashboard on each state: whether any of its collars has a licence. */
    public boolean hasLicense;

    /** The last LTE dashboard state with collars that was handled, so each one is handled once. */
    public Object lastHandledState;

    /**
     * The Observable is cold: MqttSubscription runs again for each subscriber.
     * viewModel.getClass() makes a null view model fail here with a NullPointerException, and
     * messageType must not be null.
     */
    public static Observable createMqttStream(PsBaseViewModel viewModel, PsMqttMessageType messageType, Parcelable dataModel, String requestTraceId) {
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        Observable source = Observable.create(new MqttSubscription(viewModel, messageType, dataModel, requestTraceId, null));
        Intrinsics.checkNotNullExpressionValue(source, "create(...)");
        return source;
    }

    /**
     * Logs the throwable through Forest.broadcaster at debug level before reporting it; a null
     * throwable fails the parameter check first.
     */
    public static void recordException(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "throwable");
        Forest.broadcaster.debugThrowable(th);
        // Hand the throwable to the crash reporter's background worker as a non-fatal
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(th);
    }

    /**
     * apply writes the dismissed flag asynchronously, then the current guidedTourState value is
     * saved. isGuidedTourDismissed reads this flag, and clearGuidedTourDismissal removes it.
     */
    public static void dismissGuidedTour(PsBaseViewModel viewModel) {
        viewModel.getClass();
        SharedPreferences.Editor edit = AppPreferences.getPreferences().edit();
        Intrinsics.checkNotNull(edit);
        edit.putBoolean("PREF_GUIDED_TOUR_DISMISSED", true);
        edit.apply();
        AppPreferences.saveGuidedTourState((GuidedTourState) viewModel.guidedTourState.getValue());
    }

    /** Records a help-center or feedback event with its properties (for example Flow = live_chat). */
    public final void sendFeedbackAnalytics(String eventName, Map<String, String> properties, Context context) {
        // Each property becomes a string extra; an empty map tracks the event with an empty
        // bundle.
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        AnalyticsTracker.trackScreen(context, eventName, bundle);
    }

    /** Clears the dismissed flag, so the guided tour shows again. */
    public final void clearGuidedTourDismissal() {
        // With the key removed, isGuidedTourDismissed falls back to its default of false.
        SharedPreferences.Editor edit = AppPreferences.getPreferences().edit();
        edit.remove("PREF_GUIDED_TOUR_DISMISSED");
        edit.apply();
    }

    /**
     * z true adds the fine-location permission to the stored denied set, and z false removes it.
     * Either way, this throws if AppPreferences.sharedPreferences has not been initialized.
     */
    public static void setLocationPermissionDenied(boolean z) {
        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        Set<String> copyToSet = sharedPreferences.getStringSet("PREF_DENIED_PERMISSIONS", new LinkedHashSet<>());
        // The set returned by getStringSet must not be modified in place, so the change is made on
        // a copy and written back as a new set.
        Set<String> mutableSet = copyToSet != null ? kotlin.collections.CollectionsKt.toMutableSet(copyToSet) : new LinkedHashSet<>();
        if (z) {
            mutableSet.add("android.permission.ACCESS_FINE_LOCATION");
        } else {
            mutableSet.remove("android.permission.ACCESS_FINE_LOCATION");
        }
        SharedPreferences sharedPreferences2 = AppPreferences.sharedPreferences;
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        SharedPreferences.Editor edit = sharedPreferences2.edit();
        Intrinsics.checkNotNull(edit);
        edit.putStringSet("PREF_DENIED_PERMISSIONS", mutableSet);
        edit.apply();
    }

    /**
     * Same source as loadGroupProducts but called with loadProducts(true). The Single is returned
     * unsubscribed, so the caller chooses the schedulers and owns disposal.
     */
    public static Single refreshProducts(PsBaseViewModel viewModel) {
        return ((ProductRepository2) viewModel.getRepoSingleton()).loadProducts(true);
    }

    /**
     * Linear scan of the stored completed steps with an enum identity check. For example, steps
     * {INIT, LOCATION} with PETS gives false, and an empty set gives false at once.
     */
    public static boolean hasCompletedStep(DashboardStep dashboardStep) {
        Set steps = AppPreferences.getSteps();
        if (steps.isEmpty()) {
            return false;
        }
        Iterator it = steps.iterator();
        while (it.hasNext()) {
            if (((DashboardStep) it.next()) == dashboardStep) {
                return true;
            }
        }
        return false;
    }

    /**
     * An absent key reads as false, and uninitialized preferences throw instead of returning.
     */
    public static boolean isGuidedTourDismissed() {
        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean("PREF_GUIDED_TOUR_DISMISSED", false);
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        throw null;
    }

    /** The broker's incoming messages (createMessageStream), under the name the pairing and re-provisioning flows read. */
    public final Observable createStateObservable() {
        return createMessageStream();
    }

    /**
     * Cold: ViewModelSubscriber kind 0 runs again for each subscriber.
     */
    public final Observable createMessageStream() {
        Observable source = Observable.create(new ViewModelSubscriber(this, 0));
        Intrinsics.checkNotNullExpressionValue(source, "create(...)");
        return source;
    }

    /**
     * Products are keyed by id, so duplicate ids keep the last product's type and produce one
     * request. An empty list passes an empty map on.
     */
    public final void requestProductsConnectionStatus(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "products");
        HashMap hashMap = new HashMap();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            PsProductSummary summary = (PsProductSummary) it.next();
            String productId = summary.getProductId();
            PsProductType productType = summary.getProductType();
            hashMap.put(productId, productType);
        }
        requestConnectionStatus(hashMap);
    }

    /**
     * Returns after logging when the broker is not connected, or when the debug preference
     * (default true) is false. Otherwise it sends one GET_CONNECTION_STATUS per entry, each with a
     * fresh random trace id.
     */
    public final void requestConnectionStatus(HashMap hashMap) {
        if (!isMqttConnected()) {
            Forest.broadcaster.info("The broker connections has not been established");
            return;
        }
        if (!AppPreferences.getPreferences().getBoolean("PREF_CSD_DEBUG_REQUEST_CONNECTION_STATUS", true)) {
            Forest.broadcaster.info("The request connection status feature is disabled for now from either the environment or through the debug options");
            return;
        }
        CompositeDisposable statusDisposables = this.connectionStatusDisposables;
        // Cancels any earlier batch still running, so two batches never overlap.
        statusDisposables.clear();
        ArrayList arrayList = new ArrayList(hashMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            PsMqttConnectionStatusRequest request = new PsMqttConnectionStatusRequest((String) entry.getKey(), ((PsProductType) entry.getValue()).getProductIdentifier());
            String traceId = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(traceId, "toString(...)");
            arrayList.add(sendMqttMessage(PsMqttMessageType.GET_CONNECTION_STATUS, request, traceId));
        }
        Single[] sourceArray = (Single[]) arrayList.toArray(new Single[0]);
        // concatArray sends the requests one after another. retry(3) resubscribes the whole chain
        // on an error, so earlier requests are sent again: with two products where the second
        // fails once, the first goes out twice. An empty map completes at once.
        io.reactivex.rxjava3.disposables.Disposable subscribe = Single.concatArray(Arrays.copyOf(sourceArray, sourceArray.length)).retry(3L).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ErrorLoggerHandler.statusNext, ErrorLoggerHandler.statusError);
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        // Added to both composites so that the next request or onCleared can each cancel it.
        DisposableKt.addTo(subscribe, statusDisposables);
        DisposableKt.addTo(subscribe, this.disposables);
    }

    /**
     * Builds {eventType, eventData{...}} and posts it on the IO scheduler without waiting; the
     * result and any error go to the ErrorLoggerHandler consumers. additionalInfo is added only
     * when map is non-empty.
     */
    public final void sendFeedbackFlag(String screen, Map map, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.petRepository.getClass();
        // A new service instance is created on each call.
        PsApiAnalytics psApiAnalytics = (PsApiAnalytics) CodeHelpers.createService(ServiceConfig.feedbackService, true, PsApiAnalytics.class, "create(...)");
        JsonObject jsonObject = new JsonObject();
        JsonObject jsonObject2 = new JsonObject();
        jsonObject.addProperty("eventType", "Android_FeedbackFlag");
        jsonObject2.addProperty("appVersion", AppUtils.getAppVersionName(context));
        jsonObject2.addProperty("screen", screen);
        jsonObject2.addProperty("platform", "android");
        jsonObject2.addProperty("platformVersion", AppUtils.getAndroidSdkInfo());
        jsonObject2.addProperty("deviceId", AppUtils.getAndroidId(context));
        jsonObject2.addProperty("make", Build.MANUFACTURER);
        jsonObject2.addProperty("model", Build.BRAND);
        jsonObject2.addProperty("modelVersion", Build.MODEL);
        jsonObject2.addProperty("locale", AppUtils.getLocaleTag());
        if (!map.isEmpty()) {
            JsonObject jsonObject3 = new JsonObject();
            for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
                // Keys and values are cast to String, so any other value type throws
                // ClassCastException.
                jsonObject3.addProperty((String) entry2.getKey(), (String) entry2.getValue());
            }
            jsonObject2.add("additionalInfo", jsonObject3);
        }
        jsonObject.add("eventData", jsonObject2);
        io.reactivex.rxjava3.disposables.Disposable subscribe = psApiAnalytics.sendAnalytics(jsonObject).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(ErrorLoggerHandler.analyticsNext, ErrorLoggerHandler.analyticsError);
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        DisposableKt.addTo(subscribe, this.disposables);
    }

    /**
     * A DeniedState is replaced with one carrying the stored SettingsState. The first denial
     * stores INITIAL_DENIED; other states are kept as given. A stored name that is not a
     * SettingsState makes valueOf throw IllegalArgumentException.
     */
    public final void setLocationPermissionState(LocationPermissionState locationPermissionState) {
        if (locationPermissionState instanceof DeniedState) {
            SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            String string = sharedPreferences.getString("PREF_LOCATION_DENIED_STATE", null);
            SettingsState settingsState;
            if (string == null) {
                // First denial: remember the initial denied state
                settingsState = SettingsState.INITIAL_DENIED;
                Intrinsics.checkNotNullParameter(settingsState, "deniedState");
                SharedPreferences sharedPreferences2 = AppPreferences.sharedPreferences;
                if (sharedPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                SharedPreferences.Editor edit = sharedPreferences2.edit();
                Intrinsics.checkNotNull(edit);
                edit.putString("PREF_LOCATION_DENIED_STATE", settingsState.name());
                edit.apply();
            } else {
                settingsState = SettingsState.valueOf(string);
            }
            Intrinsics.checkNotNullParameter(settingsState, "state");
            locationPermissionState = new DeniedState(settingsState);
        }
        this.locationPermissionState = locationPermissionState;
    }

    public final void loadGroupProducts() {
        String string = AppPreferences.getGroupPreferences().getString("PREF_GROUP_ID", null);
        // The group id may be null and is handed to DispatchConsumer kind 8 together with the
        // loaded products. Loading runs on IO and the result arrives on the main thread.
        io.reactivex.rxjava3.disposables.Disposable subscribe = ((ProductRepository2) getRepoSingleton()).loadProducts(false).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(new DispatchConsumer(8, string, this), ErrorLoggerHandler.groupIdError);
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        DisposableKt.addTo(subscribe, this.disposables);
    }

    /**
     * Four outcomes: no adapter sets FALSE; adapter already on runs a 0 ms timer; enable()
     * accepted waits 5000 ms; enable() refused sets TRUE and starts no timer. When the timer
     * fires, the result goes to LoadingFlagConsumer kind 0, or kind 1 on error.
     */
    public final void enableBluetooth(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Object systemService = context.getSystemService("bluetooth");
        BluetoothManager bluetoothManager = systemService instanceof BluetoothManager ? (BluetoothManager) systemService : null;
        BluetoothAdapter adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        MutableLiveData mutableLiveData = bluetoothStateEvent;
        if (adapter == null) {
            mutableLiveData.setValue(Boolean.FALSE);
            return;
        }
        boolean isEnabled = true;
        // Delay in milliseconds before the timer fires: 0 when the adapter is already on, 5000
        // after enable() is accepted.
        long j = 0;
        if (!adapter.isEnabled()) {
            if (adapter.enable()) {
                j = 5000;
            } else {
                mutableLiveData.setValue(Boolean.TRUE);
                isEnabled = false;
            }
        }
        if (isEnabled) {
            io.reactivex.rxjava3.disposables.Disposable subscribe = Single.timer(j, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingFlagConsumer(this, 0), new LoadingFlagConsumer(this, 1));
            Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
            DisposableKt.addTo(subscribe, this.disposables);
        }
    }

    @Override
    public void onCleared() {
        // Connection-status subscriptions are also held here, so they end as well.
        this.disposables.dispose();
    }

    public final MqttMessenger getMqttRepo() {
        MqttMessenger mqttMessenger = this.mqttRepo;
        if (mqttMessenger != null) {
            return mqttMessenger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mqttRepo");
        throw null;
    }

    public final ProductSource getRepoSingleton() {
        ProductSource repository = this.repoSingleton;
        if (repository != null) {
            return repository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("repoSingleton");
        throw null;
    }

    /**
     * Offers PETS when some collar is activated or pending, showPetsStep is true and PETS is not
     * yet done. Otherwise it gives FENCES_COMPLETE if that step is done, or FENCES if not.
     * Example: one pending collar, showPetsStep true, completed steps {INIT, LOCATION} gives PETS.
     */
    public final GuidedTourState nextCollarStep(GuidedTourState guidedTourState) {
        DashboardStep dashboardStep;
        HomeViewState homeViewState = this.homeViewState;
        boolean z = false;
        if (homeViewState != null) {
            List list = homeViewState.listItems;
            if (list != null) {
                ArrayList arrayList = new ArrayList();
                for (Object obj : list) {
                    if (obj instanceof CollarItem) {
                        arrayList.add(obj);
                    }
                }
                if (!arrayList.isEmpty()) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        if (((CollarItem) it.next()).collar.isActivatedOrPending()) {
                            z = true;
                            break;
                        }
                    }
                }
            }
        }
        if (z && !hasCompletedStep(DashboardStep.PETS) && this.showPetsStep) {
            return GuidedTourState.copy$default(guidedTourState, DashboardStep.PETS, null, null, 6);
        } else {
            if (hasCompletedStep(DashboardStep.FENCES_COMPLETE)) {
                dashboardStep = DashboardStep.FENCES_COMPLETE;
            } else if (hasCompletedStep(DashboardStep.FENCES_COMPLETE)) {
                return new GuidedTourState(DashboardStep.NONE, 6);
            } else {
                dashboardStep = DashboardStep.FENCES;
            }
            return GuidedTourState.copy$default(guidedTourState, dashboardStep, null, null, 6);
        }
    }

    /**
     * True only when the current tour step is FENCES and the tour has not been dismissed; a null
     * state gives false.
     */
    public final boolean isFencesStepPending() {
        GuidedTourState state = (GuidedTourState) androidx.lifecycle.FlowLiveDataConversions.asLiveData(guidedTourState, kotlin.coroutines.EmptyCoroutineContext.INSTANCE).getValue();
        return (state != null ? state.type : null) == DashboardStep.FENCES && !isGuidedTourDismissed();
    }

    /**
     * Throws through getMqttRepo when mqttRepo is unset.
     */
    public final boolean isMqttConnected() {
        return getMqttRepo().isConnected();
    }

    /**
     * Cold: ViewModelSubscriber kind 1 runs again for each subscriber.
     */
    public final Single createStatusSource() {
        Single create = Single.create(new ViewModelSubscriber(this, 1));
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    /**
     * Walks forward from currentState while each step is already completed. Example: INIT and
     * LOCATION completed, a pending collar, showPetsStep true and PETS not done: INIT goes to
     * nextCollarStep, which gives PETS. PETS is not completed, so the loop stops and PETS is
     * published.
     */
    public final void advanceGuidedTour(GuidedTourState guidedTourState, boolean z) {
        GuidedTourState copy$default;
        Intrinsics.checkNotNullParameter(guidedTourState, "currentState");
        GuidedTourState currentState = GuidedTourState.copy$default(guidedTourState, null, this.locationPermissionState, null, 5);
        // Saved before the early return, so the copied permission state persists even when the
        // tour does not advance.
        AppPreferences.saveGuidedTourState(currentState);
        if (z && currentState.type == DashboardStep.INIT && !((Boolean) canStartTour.getValue())) {
            return;
        }
        while (true) {
            // Only a completed step moves the tour on; the first uncompleted step stops the loop
            // and becomes the result.
            if (hasCompletedStep(currentState.type)) {
                switch (currentState.type) {
                    case INIT:
                        if (hasCompletedStep(DashboardStep.LOCATION)) {
                            currentState = nextCollarStep(currentState);
                            break;
                        }
                        currentState = GuidedTourState.copy$default(currentState, DashboardStep.LOCATION, null, null, 6);
                        break;
                    case LOCATION:
                        LocationPermissionState locationPermissionState = currentState.locationPermission;
                        if (locationPermissionState instanceof GrantedState) {
                            currentState = nextCollarStep(currentState);
                            break;
                        } else if (locationPermissionState instanceof DeniedState) {
                            currentState = nextCollarStep(currentState);
                            break;
                        } else if (locationPermissionState instanceof DeniedPermanentlyState) {
                            currentState = new GuidedTourState(DashboardStep.NONE, 6);
                            break;
                        } else {
                            currentState = new GuidedTourState(DashboardStep.NONE, 6);
                            break;
                        }
                    case PETS:
                        if (hasCompletedStep(DashboardStep.FENCES_COMPLETE)) {
                            copy$default = GuidedTourState.copy$default(currentState, DashboardStep.PET_SPECIFIC, null, NextStep.DONE, 2);
                        } else {
                            copy$default = GuidedTourState.copy$default(currentState, DashboardStep.PET_SPECIFIC, null, NextStep.CONTINUE, 2);
                        }
                        currentState = copy$default;
                        break;
                    case PET_SPECIFIC:
                        NextStep nextStep = currentState.guidedTourPetState;
                        if (nextStep != null && nextStep == NextStep.CONTINUE) {
                            currentState = GuidedTourState.copy$default(currentState, DashboardStep.FENCES, null, null, 6);
                            break;
                        } else {
                            currentState = new GuidedTourState(DashboardStep.NONE, 6);
                            break;
                        }
                    case FENCES:
                        if (this.hasFences) {
                            currentState = new GuidedTourState(DashboardStep.FENCES_COMPLETE, 6);
                            break;
                        } else {
                            currentState = new GuidedTourState(DashboardStep.NONE, 6);
                            break;
                        }
                    case FENCES_COMPLETE:
                        // The state is left unchanged here; the terminal check below then ends the
                        // loop, which would otherwise repeat this case forever.
                        break;
                    case NONE:
                        currentState = new GuidedTourState(DashboardStep.NONE, 6);
                        break;
                    default:
                        throw new KindException(11);
                }
                // NONE and FENCES_COMPLETE are terminal, so the walk stops on them even when they
                // count as completed.
                if (currentState.type == DashboardStep.NONE || currentState.type == DashboardStep.FENCES_COMPLETE) {
                    break;
                }
            } else {
                break;
            }
        }
        // A NONE result is not published, so guidedTourState keeps its previous value.
        if (currentState.type != DashboardStep.NONE) {
            // Publish the new state with a compare-and-set update
            MutableStateFlow stateFlow;
            Object expected;
            // Retries compareAndSet until it succeeds, so a concurrent update between read and
            // write cannot be lost.
            do {
                stateFlow = this.guidedTourState;
                expected = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(expected, currentState));
        }
    }

    /**
     * Cold: nothing is sent until subscription, and each subscription, retries included,
     * dispatches again with the same traceId.
     */
    public final Single sendMqttMessage(PsMqttMessageType messageType, Parcelable dataModel, String traceId) {
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        Intrinsics.checkNotNullParameter(traceId, "traceId");
        Single create = Single.create(new RxDispatcher(this, messageType, dataModel, traceId, 5));
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }
}
