package net.rensatix.platform.viewmodels.selretra;

import collections.ArrayUtils;
import app.collections.CollectionHelper;

import app.data.dao.ActivityQueryTask;
import app.data.dao.CsdProductDaoImpl;
import app.data.dao.SelreTraActivityDaoImpl;
import app.data.dao.ProductQueryTask;
import app.data.dao.SelreTraProductDao;

import app.db.room.DashboardLiveData;
import app.db.room.QueryStatement;
import app.db.room.SelectorLambda;

import io.reactivex.rxjava3.kotlin.DisposableKt;

import app.devices.AwsDrsServiceHolder;
import app.devices.ProductResponseHandler;
import app.devices.RepositoryErrorHandler;
import app.devices.ResponseMapper3;
import app.devices.SelreTraRepository;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import net.rensatix.platform.data.models.selretra.PsSelreTraProvisioningUrl;
import com.google.gson.JsonObject;
import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.selretra.PsSelreTraSchedule;

import app.util3.AppUtilsKt;
import app.util3.LiveDataTransformations;

import io.reactivex.rxjava3.core.Observable;


import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import app.mivodex.ErrorLogger;
import app.mivodex.ScheduleComparator;
import app.mivodex.SelreTraCallback;
import app.mivodex.SelreTraErrorCallback;
import app.mivodex.SelreTraSyncHandler;

import app.ble.connection.TaskRunnable;

import strings.StringChecks;

import net.rensatix.platform.data.models.selretra.PsSelreTraProduct;
import net.rensatix.platform.data.models.selretra.PsSelreTraProductsResponse;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

/**
 * State holder for Smart Feed screens. Each mutableX / X pair shares one LiveData instance, so X
 * exposes exactly what is written to mutableX.
 */
public final class PsSelreTraViewModel extends PsBaseViewModel {

    public final SelreTraRepository selreTraRepository;

    public final AwsDrsServiceHolder drsRepository;

    /**
     * Requests are kept in separate groups by kind (DRS, config, devices, products, settings,
     * activity).
     */
    public final CompositeDisposable drsDisposables;
    public final CompositeDisposable configDisposables;
    public final CompositeDisposable deviceDisposables;
    public final CompositeDisposable productDisposables;
    public final CompositeDisposable settingsDisposables;
    public final CompositeDisposable activityDisposables;

    public final MutableLiveData mutableDrsStatus;

    public final MutableLiveData drsStatus;

    public final MutableLiveData mutableDrsSettings;

    public final MutableLiveData drsSettings;

    public final MutableLiveData mutableDevices;

    public final MutableLiveData devices;

    public final MutableLiveData mutableProducts;

    public final MutableLiveData products;

    public final MutableLiveData mutableProductSettings;

    public final MutableLiveData productSettings;

    public final MutableLiveData mutableSettingsError;

    public final MutableLiveData mutableLanguages;

    public final MutableLiveData languages;

    public final MutableLiveData mutableActivities;

    public final MutableLiveData activities;

    public final MutableLiveData mutableSelectedProduct;

    public final MutableLiveData selectedProduct;
    /** The help form's name for selectedProduct (ActEmailSupport observes it for the feeder's details). */
    public final MutableLiveData productData;

    public final MutableLiveData mutableProductTimeZone;

    public final MutableLiveData productTimeZone;

    public final MutableLiveData mutableConfig;

    public final MutableLiveData config;

    public final MutableLiveData mutableSchedule;

    public final MutableLiveData schedule;

    public final MutableLiveData mutableFeedback;

    public final MutableLiveData feedback;

    public final MutableLiveData mutableActivityError;

    public final MutableLiveData activityError;

    public final MutableLiveData mutableActivityLoading;

    public final MutableLiveData activityLoading;

    public final MutableLiveData mutableDrsError;

    public final MutableLiveData drsError;

    public final MutableLiveData mutableDrsLoading;

    public final MutableLiveData drsLoading;

    public final MutableLiveData mutableFetchState;

    public final MutableLiveData fetchState;

    public final MutableLiveData mutableRetry;

    public final MutableLiveData mutableConnection;

    public final MutableLiveData connection;

    public final MutableLiveData mutableRefresh;

    public final MutableLiveData mutableStatus;

    public final MutableLiveData status;

    public final MutableLiveData mutableAlert;

    public final MutableLiveData mutableReady;

    public final MutableLiveData ready;

    /** Whether the phone got back onto its saved home Wi-Fi (ActSmfOnboarding.connectToNetwork). */
    public final MutableLiveData wifiReconnected = new MutableLiveData();

    /** The feeder's activation and MQTT broker URLs (Right) or why they are missing (Left). */
    public final MutableLiveData provisioningUrl = new MutableLiveData();

    /** The result of removing the feeder from the account, read by its settings screen. */
    public final MutableLiveData removeSelreTraState = new MutableLiveData();

    /** Holds the running removal request only. */
    public final CompositeDisposable removeDisposables = new CompositeDisposable();

    /** The thing name of the feeder being onboarded or set up; the onboarding steps read it. */
    public final MutableLiveData<String> thingName = new MutableLiveData<>();

    /** The answer to the last single-setting update (onSettingUpdated); its error goes to mutableSettingsError. */
    public final MutableLiveData<Object> settingUpdateResult = new MutableLiveData<>();

    /** Whether the onboarding's naming step saved the feeder's name: Right(true), or Left(the error). */
    public final MutableLiveData dataState = new MutableLiveData();

    /** The Wi-Fi network picked in the onboarding's network list; null means it is entered by hand. */
    public final MutableLiveData<net.rensatix.platform.data.models.belnelix.PsModelWifiNetwork> selectedNetwork = new MutableLiveData<>();

    /** The networks the feeder's access point found (Right) or why none were listed (Left). */
    public final MutableLiveData fetchScanResult = new MutableLiveData();

    /** Whether sending the home network to the feeder worked: Right(true), or Left(the error). */
    public final MutableLiveData connectionResult = new MutableLiveData();

    /** The failed attempt's password error and the network it was for; cleared when the user tries again. */
    public final MutableLiveData passwordError = new MutableLiveData();
    public final MutableLiveData networkName = new MutableLiveData();

    /** Whether the feeder took its activation and broker URLs: Right(true), or Left(why not). */
    public final MutableLiveData configurationStatus = new MutableLiveData();

    /** The service's answer to the last saved meal (saveSchedule). */
    public final MutableLiveData scheduleUpdated = new MutableLiveData();

    /** The service's answer to the last removed meal (removeSchedule). */
    public final MutableLiveData scheduleRemoved = new MutableLiveData();

    /** The error of the last meal save or removal. */
    public final MutableLiveData scheduleError = new MutableLiveData();

    /** Holds the running send of the home network's details to the feeder, so a new send stops the old one. */
    public final CompositeDisposable networkDetailsDisposables = new CompositeDisposable();

    /** Holds the running provisioning-status poll only, so a new poll can stop the old one. */
    public final CompositeDisposable provisioningDisposables = new CompositeDisposable();

    /** The feeder's check-in on the home network: Right(true), or Left(a PsErrorCode or the error); WifiStateHandler kind 0 reads it. */
    public final MutableLiveData provisioningStatus = new MutableLiveData();

    public PsSelreTraViewModel(SelreTraRepository mPsRepoSelreTra, AwsDrsServiceHolder mPsRepoAwsDrs) {

        super();

        this.selreTraRepository = mPsRepoSelreTra;
        this.drsRepository = mPsRepoAwsDrs;
        this.drsDisposables = new CompositeDisposable();
        this.configDisposables = new CompositeDisposable();
        this.deviceDisposables = new CompositeDisposable();
        this.productDisposables = new CompositeDisposable();
        this.settingsDisposables = new CompositeDisposable();
        this.activityDisposables = new CompositeDisposable();
        this.mutableDrsStatus = new MutableLiveData();
        this.drsStatus = this.mutableDrsStatus;

        MutableLiveData drsSettingsData = new MutableLiveData();
        this.mutableDrsSettings = drsSettingsData;
        this.drsSettings = drsSettingsData;

        MutableLiveData drsDeviceSettings = new MutableLiveData();
        this.mutableDevices = drsDeviceSettings;
        this.devices = drsDeviceSettings;

        MutableLiveData selreTraProductsPerDRS = new MutableLiveData();
        this.mutableProducts = selreTraProductsPerDRS;
        this.products = selreTraProductsPerDRS;

        MutableLiveData productSettings = new MutableLiveData();
        this.mutableProductSettings = productSettings;
        this.productSettings = productSettings;

        MutableLiveData feedSettingsError = new MutableLiveData();
        this.mutableSettingsError = feedSettingsError;
        MutableLiveData availableLanguages = new MutableLiveData();
        this.mutableLanguages = availableLanguages;
        this.languages = availableLanguages;
        MutableLiveData selretraActivity = new MutableLiveData();
        this.mutableActivities = selretraActivity;
        this.activities = selretraActivity;
        MutableLiveData selectedProductData = new MutableLiveData();
        this.mutableSelectedProduct = selectedProductData;
        this.selectedProduct = selectedProductData;
        this.productData = selectedProductData;
        MutableLiveData timeZone = new MutableLiveData();
        this.mutableProductTimeZone = timeZone;
        this.productTimeZone = timeZone;
        MutableLiveData selreTraConfiguration = new MutableLiveData();
        this.mutableConfig = selreTraConfiguration;
        this.config = selreTraConfiguration;
        MutableLiveData environmentSetting = new MutableLiveData();
        this.mutableSchedule = environmentSetting;
        this.schedule = environmentSetting;
        MutableLiveData selreTraFeedback = new MutableLiveData();
        this.mutableFeedback = selreTraFeedback;
        this.feedback = selreTraFeedback;
        MutableLiveData activityError = new MutableLiveData();
        this.mutableActivityError = activityError;
        this.activityError = activityError;
        MutableLiveData activityLoading = new MutableLiveData();
        this.mutableActivityLoading = activityLoading;
        this.activityLoading = activityLoading;
        MutableLiveData drsError = new MutableLiveData();
        this.mutableDrsError = drsError;
        this.drsError = drsError;
        MutableLiveData drsLoading = new MutableLiveData();
        this.mutableDrsLoading = drsLoading;
        this.drsLoading = drsLoading;
        new MutableLiveData();
        MutableLiveData proNavigation = new MutableLiveData();
        this.mutableFetchState = proNavigation;
        this.fetchState = proNavigation;
        MutableLiveData navigationTarget = new MutableLiveData();
        this.mutableRetry = navigationTarget;
        MutableLiveData meshDialogState = new MutableLiveData();
        this.mutableConnection = meshDialogState;
        this.connection = meshDialogState;
        MutableLiveData meshFragment = new MutableLiveData();
        this.mutableRefresh = meshFragment;
        MutableLiveData drevCorrespondentFragment = new MutableLiveData();
        this.mutableStatus = drevCorrespondentFragment;
        this.status = drevCorrespondentFragment;
        this.mutableAlert = new MutableLiveData();
        new MutableLiveData();
        MutableLiveData productRepo = new MutableLiveData();

        this.mutableReady = productRepo;
        this.ready = productRepo;

    }

    /**
     * The resource entries are sorted first, and the filter then keeps their order. A null or
     * empty filter returns the whole sorted list. Otherwise only entries for which
     * StringChecks.contains(entry, filter, true) holds are kept.
     */
    public static List getLanguageOptions(Context context, String languageFilter) {
        String[] languages = context.getResources().getStringArray(2130903075);
        List precomputed = ArrayUtils.asList(languages);
        Iterable listToSort = (Iterable) precomputed;
        precomputed = CollectionHelper.sorted(new ScheduleComparator(0), listToSort);

        if (languageFilter != null) {
            String precomp = languageFilter.length() > 0 ? languageFilter : null;
            if (precomp != null) {
                Iterable list = (Iterable) precomputed;
                ArrayList filteredList = new ArrayList();

                for (Object element : list) {
                    String language = (String) element;
                    boolean filter = StringChecks.contains(language, languageFilter, true);
                    if (filter) {
                        filteredList.add(element);
                    }
                }

                precomputed = filteredList;
            }
        }
        return precomputed;
    }

    public static TimeZone getProductTimeZone(PsSelreTraViewModel viewModel, PsSelreTraProduct product) {

        // Falls back to the device's default zone in three cases: the product timezone is empty,
        // the lookup returns null, or the lookup throws.
        TimeZone systemTimeZone = TimeZone.getDefault();
        String configTimezone = product.getTimezone();

        boolean isNotEmptyTimezone = true;
        if (configTimezone.length() <= 0) {
            isNotEmptyTimezone = false;
        }

        String tz = null;

        if (isNotEmptyTimezone) {
            tz = configTimezone;
        }

        if (tz != null) {
            try {
                TimeZone configuredTimeZone = TimeZone.getTimeZone(tz);
                if (configuredTimeZone != null) {
                    systemTimeZone = configuredTimeZone;
                }
            } catch (Exception ignored) {}

        }

        return systemTimeZone;
    }

    /**
     * Returns at once a LiveData backed by selretra_products_table. It is registered with Room's
     * invalidation tracker, so the query runs again whenever that table changes. The network fetch
     * runs alongside it.
     */
    public final DashboardLiveData loadSelreTraDevices() {
        SelreTraRepository selreTraRepositoryRepo = this.selreTraRepository;

        Observable<PsSelreTraProductsResponse> devicesAsync = selreTraRepositoryRepo.apiService.getSelreTraDevices();

        CsdProductDaoImpl dao = (CsdProductDaoImpl) ((SelreTraProductDao) selreTraRepositoryRepo.lazyFirst.getValue());
        String productTableQuery = "SELECT * FROM selretra_products_table";
        QueryStatement queryStatement = QueryStatement.acquire(0, productTableQuery);

        DashboardLiveData dashboardLiveData = dao.database.invalidationTracker.createLiveData(new String[] { "selretra_products_table" }, new ProductQueryTask(dao, queryStatement, 0));
        // The response goes to ProductResponseHandler together with the returned LiveData and the
        // repository. Failures go only to RepositoryErrorHandler.errorHandler.
        AppUtilsKt.ioToMainObservable(devicesAsync).subscribe(new ProductResponseHandler(dashboardLiveData, selreTraRepositoryRepo), RepositoryErrorHandler.errorHandler);

        return dashboardLiveData;
    }

    /**
     * Reads only the local table and makes no network request. thingName is bound as the LIKE
     * pattern with no wildcards added, so a plain name matches the whole value, while % or _
     * inside it act as wildcards.
     */
    public final DashboardLiveData searchProducts(String thingName) {

        SelreTraRepository repository = this.selreTraRepository;
        CsdProductDaoImpl daoImpl = (CsdProductDaoImpl) repository.getDatabase().csdNotificationDao();

        String WHERE_THINGNAME = "SELECT * FROM selretra_products_table WHERE thingName LIKE ?";
        // The count passed to acquire matches the single ? placeholder.
        QueryStatement queryStatement = QueryStatement.acquire(1, WHERE_THINGNAME);

        queryStatement.bindString(1, thingName);

        final DashboardLiveData dashboardLiveData = daoImpl.database.invalidationTracker.createLiveData(new String[] { "selretra_products_table" }, new ProductQueryTask(daoImpl, queryStatement, 1));
        return dashboardLiveData;
    }

    public final void loadSelreTraConfiguration() {
        SelreTraRepository repository = this.selreTraRepository;

        Disposable selreTraDisposable = AppUtilsKt.ioToMainObservable(repository.wifiInterface.getSelreTraProductConfiguration())
                .subscribe(new SelreTraCallback(this, 17), new SelreTraCallback(this, 18));
        DisposableKt.addTo(selreTraDisposable, this.disposables);
    }

    public final void updateProductSettings(String thingName, JsonObject payload) {

        // thingName is passed to the success handler alongside the response.
        Disposable disposable = AppUtilsKt.ioToMainObservable(this.selreTraRepository.updateSettings(payload))
                .subscribe(new SelreTraSyncHandler(this, thingName, 1), new SelreTraErrorCallback(this, 1));
        DisposableKt.addTo(disposable, this.settingsDisposables);
        DisposableKt.addTo(disposable, this.disposables);
    }

    /**
     * Sends the feeder's alert switches as product now holds them (battery, connection,
     * diagnostics and feeder alerts) under the settings path "notifications"; the answer reaches
     * settingUpdateResult like any settings update. The request runs on the view model's own
     * subscriptions, so it is not cancelled with the caller's scope.
     */
    public final void toggleNotifications(kotlinx.coroutines.CoroutineScope scope, PsSelreTraProduct product) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        JsonObject payload = new JsonObject();
        payload.addProperty("thingName", product.getThingName());
        payload.addProperty("path", "notifications");
        payload.add("battery", gson.toJsonTree(product.getBattery()));
        payload.add("connection", gson.toJsonTree(product.getConnection()));
        payload.add("diagnostics", gson.toJsonTree(product.getDiagnostics()));
        payload.add("feeder", gson.toJsonTree(product.getFeeder()));
        updateProductSettings(product.getThingName(), payload);
    }

    /**
     * Builds the payload as {"thingName": ..., "path": ..., "value": ...}. For example, ("abc",
     * "x", true) gives {"thingName":"abc","path":"x","value":true}.
     */
    public final void setProductSetting(String thingName, String pathName, boolean state) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("thingName", thingName);
        jsonObject.addProperty("path", pathName);
        jsonObject.addProperty("value", state);

        updateProductSettings(thingName, jsonObject);
    }

    /**
     * Each call runs loadSelreTraDevices again, which starts a new device request and a new
     * LiveData. The result is then mapped by thingName.
     */
    public final MediatorLiveData observeDrsStatus(String thingName) {
        return (MediatorLiveData) LiveDataTransformations.map(loadSelreTraDevices(), new SelectorLambda(thingName, 7));
    }

    /**
     * Saves a meal of the feeder thingName with time ("HH:mm") and amount (counted from 1): a meal
     * without a time yet is added, one that has a time is updated under its id.
     */
    public final void saveSchedule(String thingName, PsSelreTraSchedule schedule, String time, int amount) {
        JsonObject body = new JsonObject();
        body.addProperty("time", time);
        body.addProperty("amount", amount);
        Observable<PsWebServiceResult> request = schedule.getTime().isEmpty()
                ? this.selreTraRepository.apiService.putNewScheduleItem(thingName, body)
                : this.selreTraRepository.apiService.updateScheduleItem(thingName, String.valueOf(schedule.getId()), body);
        Disposable disposable = AppUtilsKt.ioToMainObservable(request)
                .subscribe(result -> scheduleUpdated.setValue(result), error -> scheduleError.setValue(error));
        DisposableKt.addTo(disposable, this.disposables);
    }

    /** Removes the meal schedule from the feeder thingName. */
    public final void removeSchedule(String thingName, PsSelreTraSchedule schedule) {
        Disposable disposable = AppUtilsKt.ioToMainObservable(this.selreTraRepository.apiService.removeScheduleItem(thingName, String.valueOf(schedule.getId())))
                .subscribe(result -> scheduleRemoved.setValue(result), error -> scheduleError.setValue(error));
        DisposableKt.addTo(disposable, this.disposables);
    }

    public final void refreshDrsStatus(String thingName) {
        AwsDrsServiceHolder repository = this.drsRepository;

        Disposable disposable = AppUtilsKt.ioToMainObservable(repository.awsDrsService.getDrsStatusForProduct(thingName))
                .subscribe(new SelreTraCallback(this, 2), new SelreTraCallback(this, 3));
        DisposableKt.addTo(disposable, this.disposables);
    }

    public final void loadActivityList(String thingName) {
        this.activityDisposables.clear();
        // The raw activity response goes through ResponseMapper3.SMART_FEED_FILTER before any
        // subscriber sees it.
        Observable activityList = this.selreTraRepository.apiService.getActivityList(thingName).map(ResponseMapper3.SMART_FEED_FILTER);

        // doFinally runs the TaskRunnable after success, error or disposal alike. Errors are only
        // logged by ErrorLogger.defaultLogger, and no view-model state is set on failure.
        Disposable activitySubscription = AppUtilsKt.ioToMainObservable(activityList)
                .doFinally(new TaskRunnable(12, this))
                .subscribe(new SelreTraSyncHandler(this, thingName, 2), ErrorLogger.defaultLogger);
        DisposableKt.addTo(activitySubscription, this.activityDisposables);
        DisposableKt.addTo(activitySubscription, this.disposables);
    }

    /** Where SelreTraCallback kinds 8 and 9 post the removal result. */
    public final MutableLiveData getClearFceResult() {
        return this.removeSelreTraState;
    }

    /** Where SelreTraCallback kinds 2 and 3 post the DRS status that refreshDrsStatus loads. */
    public final MutableLiveData getActivateFeederResult() {
        return this.mutableDrsStatus;
    }

    /** Where SelreTraCallback kinds 17 and 18 post the configuration read from the feeder's access point. */
    public final MutableLiveData getGetSelreTraConfigurationResult() {
        return this.mutableConfig;
    }

    /** The feeder's configuration (Right) or the error of reading it (Left), read by the onboarding. */
    public final MutableLiveData getConfigurationResult() {
        return this.config;
    }

    /** Read by the onboarding's Wi-Fi step; the activity posts to it as wifiReconnected. */
    public final MutableLiveData getWifiConnectionState() {
        return this.wifiReconnected;
    }

    /** Where SelreTraCallback kinds 6 and 7 post the provisioning URLs. */
    public final MutableLiveData getCloseConnectMode() {
        return this.provisioningUrl;
    }

    /** Adding the chosen pets to the feeder (the set-up's pets step): Right(status) or Left(the error). */
    public final MutableLiveData petsState = new MutableLiveData();
    /** The feeder's local name, "m-" and the end of its configuration's uuid (SelreTraCallback 17). */
    public final MutableLiveData localSelreTraName = new MutableLiveData();
    /** Results that no screen reads yet: adoption, FCE set/clear, image download, host name fallback. */
    public final MutableLiveData adoptFeederResult = new MutableLiveData();
    public final MutableLiveData setFceResult = new MutableLiveData();
    public final MutableLiveData setFceError = new MutableLiveData();
    public final MutableLiveData downloadImageResult = new MutableLiveData();
    public final MutableLiveData hostnamesFallbackToIp = new MutableLiveData();

    /* The results under the names the feeder callbacks (app.mivodex.SelreTraCallback, SelreTraErrorCallback) post to. */
    public final MutableLiveData getActivateFeeder2Result() {
        return this.petsState;
    }

    public final MutableLiveData getCurrentFeederStatus() {
        return this.scheduleUpdated;
    }

    public final MutableLiveData getDeleteFeeder2Result() {
        return this.scheduleUpdated;
    }

    public final MutableLiveData getDeactivateFeeder2Result() {
        return this.scheduleRemoved;
    }

    public final MutableLiveData getAdoptFeederResult() {
        return this.adoptFeederResult;
    }

    public final MutableLiveData getSetFceResult() {
        return this.setFceResult;
    }

    public final MutableLiveData getSetFceError() {
        return this.setFceError;
    }

    public final MutableLiveData getSync2Result() {
        return this.syncResult;
    }

    public final MutableLiveData getLocalSelreTraName() {
        return this.localSelreTraName;
    }

    public final MutableLiveData getUploadCustomPhotoError() {
        return this.settingUpdateResult;
    }

    public final MutableLiveData getDownloadSelreTraImageError() {
        return this.downloadImageResult;
    }

    public final MutableLiveData getHostnamesFallbackToIp() {
        return this.hostnamesFallbackToIp;
    }

    public final void handleProvisioningUrlSuccess(PsSelreTraProvisioningUrl url) {
        new SelreTraCallback(this, 6).accept(url);
    }

    public final void handleProvisioningUrlError(Throwable error) {
        new SelreTraCallback(this, 7).accept(error);
    }

    /** Where SelreTraCallback kinds 21 to 24 post the result of sending the home network. */
    public final MutableLiveData getGetSelreTraConfigurationError() {
        return this.connectionResult;
    }

    /** Where SelreTraCallback kinds 25 and 26 post the result of sending the URLs (SmfPairingAction). */
    public final MutableLiveData getSetSettingResult() {
        return this.configurationStatus;
    }

    /** Where SelreTraCallback kinds 19 and 20 post the networks of fetchWifiNetworks. */
    public final MutableLiveData getFetchScanResult() {
        return this.fetchScanResult;
    }

    /** Asks the feeder's access point to scan for Wi-Fi networks; the list goes to fetchScanResult. */
    public final void fetchWifiNetworks() {
        Disposable scanDisposable = AppUtilsKt.ioToMainObservable(this.selreTraRepository.wifiInterface.selreTraScanForNetworks())
                .subscribe(new SelreTraCallback(this, 19), new SelreTraCallback(this, 20));
        DisposableKt.addTo(scanDisposable, this.disposables);
    }

    /**
     * Passes the provisioning status on once the feeder has reported its thing name; until then it
     * fails, so the poll in ActSmfOnboarding.connectHomeNetwork asks again.
     */
    public final Observable<JsonObject> isDeviceProvisioned(JsonObject status) {
        com.google.gson.JsonElement name = status.get("thingName");
        if (name == null || name.isJsonNull() || name.getAsString().isEmpty()) {
            return Observable.error(new IllegalStateException("The feeder has not been provisioned yet"));
        }
        return Observable.just(status);
    }

    public final void handleProvisioningSuccess(JsonObject status) {
        String name = status.get("thingName").getAsString();
        this.thingName.setValue(name);
        this.provisioningStatus.setValue(new app.either.Right(Boolean.TRUE));
    }

    public final void handleProvisioningError(Throwable error) {
        this.provisioningStatus.setValue(new app.either.Left(error));
    }

    public final void onSettingUpdated(Object response) {
        this.settingUpdateResult.setValue(response);
    }

    public final void onSettingError(Throwable error) {
        this.mutableSettingsError.setValue(error);
    }

    /** The answer to the last feed-now request: Right(the service's result) or Left(the error). */
    public final MutableLiveData feedStatus = new MutableLiveData();

    /** The feeder's status, under the name the schedule tab reads it by. */
    public final MutableLiveData getStatusLiveData() {
        return this.status;
    }

    /** The stored meals of the feeder thingName, refreshed from the service. */
    /**
     * The next meal of the feeder thingName (SelreTraFragmentObserver 2 reads a PsSelreTraSchedule):
     * the first stored meal still to come today, its "HH:mm" read on the phone's clock as the feeder
     * home shows it, else the day's first meal; null while no meal is stored.
     */
    public final androidx.lifecycle.LiveData getScheduleLiveData(String thingName) {
        return androidx.lifecycle.Transformations.map(this.selreTraRepository.observeSchedule(thingName), meals -> {
            String now = new java.text.SimpleDateFormat("HH:mm", java.util.Locale.US).format(new java.util.Date());
            PsSelreTraSchedule first = null;
            PsSelreTraSchedule next = null;
            for (Object item : (List) meals) {
                PsSelreTraSchedule meal = (PsSelreTraSchedule) item;
                if (first == null || meal.getTime().compareTo(first.getTime()) < 0) {
                    first = meal;
                }
                if (meal.getTime().compareTo(now) > 0 && (next == null || meal.getTime().compareTo(next.getTime()) < 0)) {
                    next = meal;
                }
            }
            return next != null ? next : first;
        });
    }

    /** Feeds amount (counted from 1) now, slowly when isSlowFeed; feedStatus gets the answer. */
    public final void sendFeedAmount(String thingName, int amount, boolean isSlowFeed) {
        JsonObject body = new JsonObject();
        body.addProperty("amount", amount);
        body.addProperty("slowFeed", isSlowFeed);
        Disposable disposable = AppUtilsKt.ioToMainObservable(this.selreTraRepository.apiService.postToFeedDevice(thingName, body))
                .subscribe(result -> feedStatus.setValue(new app.either.Right(result)), error -> feedStatus.setValue(new app.either.Left(error)));
        DisposableKt.addTo(disposable, this.disposables);
    }

    /** Set to true each time an activity-list load ends, whatever its outcome (TaskRunnable 12). */
    public final MutableLiveData finished = new MutableLiveData();

    /** The feeder whose activities were last asked for; retry() loads them again. */
    public String activityThingName;

    /** The thing name of the last settings sync (SelreTraSyncHandler 0), set before syncResult. */
    public final MutableLiveData syncedThingName = new MutableLiveData();

    /** Right(status) of the last settings sync (SelreTraSyncHandler 0). */
    public final MutableLiveData syncResult = new MutableLiveData();

    /** The refetches of a feeder after a settings update (SelreTraSyncHandler 1). */
    public final CompositeDisposable feedDisposables = new CompositeDisposable();

    /** Emits when a refresh of the activity list has ended. */
    public final MutableLiveData getRefreshState() {
        return this.finished;
    }

    /**
     * The stored feed rows (selretra_activity_table) of the feeder thingName, read again whenever
     * that table changes; loadActivityList brings them in step with the server.
     */
    public final DashboardLiveData observeActivityList(String thingName) {
        this.activityThingName = thingName;
        SelreTraActivityDaoImpl dao = (SelreTraActivityDaoImpl) this.selreTraRepository.getDatabase().productSummaryDao();
        QueryStatement query = QueryStatement.acquire(1, "SELECT * FROM selretra_activity_table WHERE thingName = ?");
        query.bindString(1, thingName);
        DashboardLiveData liveData = dao.database.invalidationTracker.createLiveData(new String[] { "selretra_activity_table" }, new ActivityQueryTask(dao, query, 0));
        loadActivityList(thingName);
        return liveData;
    }

    /** Loads the activities of the feeder last passed to observeActivityList again. */
    public final void retry() {
        if (this.activityThingName != null) {
            loadActivityList(this.activityThingName);
        }
    }

    /** The stored feeders, refreshed from the service. */
    public final DashboardLiveData getSelreTraDevices() {
        return loadSelreTraDevices();
    }

    /** The help form's name for getProductData: loads the feeder thingName into selectedProduct (= productData). */
    public final void loadProduct(String thingName) {
        getProductData(thingName);
    }

    /** Fetches the feeder thingName from the service into selectedProduct. */
    public final void getProductData(String thingName) {
        Disposable disposable = AppUtilsKt.ioToMainObservable(this.selreTraRepository.getSelreTra(thingName))
                .subscribe(product -> mutableSelectedProduct.setValue(product), ErrorLogger.defaultLogger);
        DisposableKt.addTo(disposable, this.disposables);
    }

    /** The feeder repository under the name the activity grouping reads the stored feeder from (findProduct). */
    public final SelreTraRepository getProductStore() {
        return selreTraRepository;
    }
}
