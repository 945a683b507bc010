package net.rensatix.platform.viewmodels.selretra;

import collections.ArrayUtils;
import collections.CollectionHelper;

import app.data.dao.CsdProductDaoImpl;
import app.data.dao.ProductQueryTask;
import app.data.dao.SelreTraProductDao;

import app.db.room.DashboardLiveData;
import app.db.room.QueryStatement;
import app.db.room.SelectorLambda;

import N3.q_2;

import app.devices.AwsDrsServiceHolder;
import app.devices.ProductResponseHandler;
import app.devices.RepositoryErrorHandler;
import app.devices.ResponseMapper3;
import app.devices.SelreTraRepository;

import W5.b_2;
import W5.c_2;

import android.content.Context;

import androidx.lifecycle.U_2;
import androidx.lifecycle.V_2;

import com.google.gson.JsonObject;

import app.util3.AppUtilsKt;
import app.util3.LiveDataTransformations;

import io.reactivex.rxjava3.core.x_2;

import j$.util.DesugarTimeZone;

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
    public final b_2 drsDisposables;
    public final b_2 configDisposables;
    public final b_2 deviceDisposables;
    public final b_2 productDisposables;
    public final b_2 settingsDisposables;
    public final b_2 activityDisposables;

    public final V_2 mutableDrsStatus;

    public final V_2 drsStatus;

    public final V_2 mutableDrsSettings;

    public final V_2 drsSettings;

    public final V_2 mutableDevices;

    public final V_2 devices;

    public final V_2 mutableProducts;

    public final V_2 products;

    public final V_2 mutableProductSettings;

    public final V_2 productSettings;

    public final V_2 mutableSettingsError;

    public final V_2 mutableLanguages;

    public final V_2 languages;

    public final V_2 mutableActivities;

    public final V_2 activities;

    public final V_2 mutableSelectedProduct;

    public final V_2 selectedProduct;

    public final V_2 mutableProductTimeZone;

    public final V_2 productTimeZone;

    public final V_2 mutableConfig;

    public final V_2 config;

    public final V_2 mutableSchedule;

    public final V_2 schedule;

    public final V_2 mutableFeedback;

    public final V_2 feedback;

    public final V_2 mutableActivityError;

    public final V_2 activityError;

    public final V_2 mutableActivityLoading;

    public final V_2 activityLoading;

    public final V_2 mutableDrsError;

    public final V_2 drsError;

    public final V_2 mutableDrsLoading;

    public final V_2 drsLoading;

    public final V_2 mutableFetchState;

    public final V_2 fetchState;

    public final V_2 mutableRetry;

    public final V_2 mutableConnection;

    public final V_2 connection;

    public final V_2 mutableRefresh;

    public final V_2 mutableStatus;

    public final V_2 status;

    public final V_2 mutableAlert;

    public final V_2 mutableReady;

    public final V_2 ready;

    public PsSelreTraViewModel(SelreTraRepository mPsRepoSelreTra, AwsDrsServiceHolder mPsRepoAwsDrs) {

        super();

        this.selreTraRepository = mPsRepoSelreTra;
        this.drsRepository = mPsRepoAwsDrs;
        this.drsDisposables = new b_2();
        this.configDisposables = new b_2();
        this.deviceDisposables = new b_2();
        this.productDisposables = new b_2();
        this.settingsDisposables = new b_2();
        this.activityDisposables = new b_2();
        this.mutableDrsStatus = new V_2();
        this.drsStatus = this.mutableDrsStatus;

        V_2 drsSettingsData = new V_2();
        this.mutableDrsSettings = drsSettingsData;
        this.drsSettings = drsSettingsData;

        V_2 drsDeviceSettings = new V_2();
        this.mutableDevices = drsDeviceSettings;
        this.devices = drsDeviceSettings;

        V_2 selreTraProductsPerDRS = new V_2();
        this.mutableProducts = selreTraProductsPerDRS;
        this.products = selreTraProductsPerDRS;

        V_2 productSettings = new V_2();
        this.mutableProductSettings = productSettings;
        this.productSettings = productSettings;

        V_2 feedSettingsError = new V_2();
        this.mutableSettingsError = feedSettingsError;
        V_2 availableLanguages = new V_2();
        this.mutableLanguages = availableLanguages;
        this.languages = availableLanguages;
        V_2 selretraActivity = new V_2();
        this.mutableActivities = selretraActivity;
        this.activities = selretraActivity;
        V_2 selectedProductData = new V_2();
        this.mutableSelectedProduct = selectedProductData;
        this.selectedProduct = selectedProductData;
        V_2 timeZone = new V_2();
        this.mutableProductTimeZone = timeZone;
        this.productTimeZone = timeZone;
        V_2 selreTraConfiguration = new V_2();
        this.mutableConfig = selreTraConfiguration;
        this.config = selreTraConfiguration;
        V_2 environmentSetting = new V_2();
        this.mutableSchedule = environmentSetting;
        this.schedule = environmentSetting;
        V_2 selreTraFeedback = new V_2();
        this.mutableFeedback = selreTraFeedback;
        this.feedback = selreTraFeedback;
        V_2 activityError = new V_2();
        this.mutableActivityError = activityError;
        this.activityError = activityError;
        V_2 activityLoading = new V_2();
        this.mutableActivityLoading = activityLoading;
        this.activityLoading = activityLoading;
        V_2 drsError = new V_2();
        this.mutableDrsError = drsError;
        this.drsError = drsError;
        V_2 drsLoading = new V_2();
        this.mutableDrsLoading = drsLoading;
        this.drsLoading = drsLoading;
        new V_2();
        V_2 proNavigation = new V_2();
        this.mutableFetchState = proNavigation;
        this.fetchState = proNavigation;
        V_2 navigationTarget = new V_2();
        this.mutableRetry = navigationTarget;
        V_2 meshDialogState = new V_2();
        this.mutableConnection = meshDialogState;
        this.connection = meshDialogState;
        V_2 meshFragment = new V_2();
        this.mutableRefresh = meshFragment;
        V_2 drevCorrespondentFragment = new V_2();
        this.mutableStatus = drevCorrespondentFragment;
        this.status = drevCorrespondentFragment;
        this.mutableAlert = new V_2();
        new V_2();
        V_2 productRepo = new V_2();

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
                TimeZone configuredTimeZone = DesugarTimeZone.getTimeZone(tz);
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

        x_2<PsSelreTraProductsResponse> devicesAsync = selreTraRepositoryRepo.apiService.getSelreTraDevices();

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
        CsdProductDaoImpl daoImpl = (CsdProductDaoImpl) repository.getDatabase().getProductDao();

        String WHERE_THINGNAME = "SELECT * FROM selretra_products_table WHERE thingName LIKE ?";
        // The count passed to acquire matches the single ? placeholder.
        QueryStatement queryStatement = QueryStatement.acquire(1, WHERE_THINGNAME);

        queryStatement.bindString(1, thingName);

        final DashboardLiveData dashboardLiveData = daoImpl.database.invalidationTracker.createLiveData(new String[] { "selretra_products_table" }, new ProductQueryTask(daoImpl, queryStatement, 1));
        return dashboardLiveData;
    }

    public final void loadSelreTraConfiguration() {
        SelreTraRepository repository = this.selreTraRepository;

        c_2 selreTraDisposable = AppUtilsKt.ioToMainObservable(repository.wifiInterface.getSelreTraProductConfiguration())
                .subscribe(new SelreTraCallback(this, 17), new SelreTraCallback(this, 18));
        q_2.b(selreTraDisposable, this.disposables);
    }

    public final void updateProductSettings(String thingName, JsonObject payload) {

        this.settingsDisposables.d();

        // thingName is passed to the success handler alongside the response.
        c_2 disposable = AppUtilsKt.ioToMainObservable(this.selreTraRepository.updateSettings(payload))
                .subscribe(new SelreTraSyncHandler(this, thingName, 1), new SelreTraErrorCallback(this, 1));
        q_2.b(disposable, this.settingsDisposables);
        q_2.b(disposable, this.disposables);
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
    public final U_2 observeDrsStatus(String thingName) {
        return LiveDataTransformations.map(loadSelreTraDevices(), new SelectorLambda(thingName, 7));
    }

    public final void refreshDrsStatus(String thingName) {
        AwsDrsServiceHolder repository = this.drsRepository;

        c_2 disposable = AppUtilsKt.ioToMainObservable(repository.awsDrsService.getDrsStatusForProduct(thingName))
                .subscribe(new SelreTraCallback(this, 2), new SelreTraCallback(this, 3));
        q_2.b(disposable, this.disposables);
    }

    public final void loadActivityList(String thingName) {
        this.activityDisposables.d();
        // The raw activity response goes through ResponseMapper3.SMART_FEED_FILTER before any
        // subscriber sees it.
        x_2 activityList = this.selreTraRepository.apiService.getActivityList(thingName).map(ResponseMapper3.SMART_FEED_FILTER);

        // doFinally runs the TaskRunnable after success, error or disposal alike. Errors are only
        // logged by ErrorLogger.defaultLogger, and no view-model state is set on failure.
        c_2 activitySubscription = AppUtilsKt.ioToMainObservable(activityList)
                .doFinally(new TaskRunnable(12, this))
                .subscribe(new SelreTraSyncHandler(this, thingName, 2), ErrorLogger.defaultLogger);
        q_2.b(activitySubscription, this.activityDisposables);
        q_2.b(activitySubscription, this.disposables);
    }

}
