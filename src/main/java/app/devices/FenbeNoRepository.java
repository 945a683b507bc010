/*
 * Reaches SDT product data in two ways: static helpers that build JSON bodies and send them
 * through a fresh PsApiFenbeNoService, and instance methods that read and write rows in the local
 * PsDatabase. The database is opened lazily through databaseLazy, so nothing touches it before an
 * instance method first needs it. observeProduct uses both: it starts a background fetch of the
 * product from the service and, on its own, returns a query stream over the local sdt_product
 * table. getLocalData and saveLocalData share the csdDao, one reading and one inserting
 * sdt_product_local_data rows.
 */
package app.devices;

import app.db.room.EntityInsertionAdapter;

import app.db.room.AppDatabase;

import app.db.room.QueryStatement;

import app.error.QueryObservables;

import app.data.dao.SdtProductDao;
import app.data.dao.SdtProductQueryTask;
import app.navigation.ServiceConfig;
import app.tasks.BackgroundTask;
import app.util3.CodeHelpers;
import app.work.ProductDao;
import camera.pipeline.ConfigHolder;
import com.google.gson.JsonObject;
import net.rensatix.platform.api.services.PsApiFenbeNoService;
import net.rensatix.platform.data.database.PsDatabase;
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct;
import net.rensatix.platform.data.models.fenbeno.PsSDTProductLocalData;
import kotlin.jvm.internal.Intrinsics;

public final class FenbeNoRepository {
    /**
     * Resolved through DATABASE_PROVIDER on the first getValue() and reused for every later call.
     */
    public final kotlin.Lazy databaseLazy;

    public FenbeNoRepository() {
        databaseLazy = kotlin.LazyKt.lazy(ReProvisioningStep1Companion.DATABASE_PROVIDER);
    }

    /**
     * Builds a new service for the ServiceConfig.fenbeNoService endpoint on every call; nothing is
     * cached between calls.
     */
    public static PsApiFenbeNoService createService() {
        String endpoint = ServiceConfig.fenbeNoService;
        Object createService = CodeHelpers.createService(endpoint, true, PsApiFenbeNoService.class, "create(...)");
        return (PsApiFenbeNoService) createService;
    }

    public static io.reactivex.rxjava3.core.Observable saveProductPreferences(PsSDTProduct psSDTProduct) {
        Intrinsics.checkNotNullParameter(psSDTProduct, "product");
        // A staticLevel of 0 is raised to 1 on the caller's own object before sending, so the
        // change stays visible after the call; for example 0 becomes 1, while 3 stays 3.
        if (psSDTProduct.getStaticLevel() == 0) {
            psSDTProduct.setStaticLevel(1);
        }
        PsApiFenbeNoService createService = createService();
        String thingName = psSDTProduct.getThingName();
        int primaryCorrection = psSDTProduct.getPrimaryCorrection();
        boolean isOrientationLeft = psSDTProduct.isOrientationLeft();
        boolean buttonStaticActive = psSDTProduct.getButtonStaticActive();
        boolean buttonToneActive = psSDTProduct.getButtonToneActive();
        boolean buttonVibrateActive = psSDTProduct.getButtonVibrateActive();
        int staticLevel = psSDTProduct.getStaticLevel();
        JsonObject body = new JsonObject();
        body.addProperty("primaryCorrection", primaryCorrection);
        body.addProperty("isOrientationLeft", isOrientationLeft);
        body.addProperty("buttonStaticActive", buttonStaticActive);
        body.addProperty("buttonToneActive", buttonToneActive);
        body.addProperty("buttonVibrateActive", buttonVibrateActive);
        body.addProperty("staticLevel", staticLevel);
        // The body carries only the preference fields; the thing name goes to the service as its
        // own argument.
        return createService.createOrReplaceProductPreferences(thingName, body);
    }

    public static io.reactivex.rxjava3.core.Observable updateProduct(PsSDTProduct psSDTProduct) {
        PsApiFenbeNoService createService = createService();
        String thingName = psSDTProduct.getThingName();
        String lastSeenOn = psSDTProduct.getLastSeenOn();
        int lastReportedBatteryLevel = psSDTProduct.getLastReportedBatteryLevel();
        String friendlyName = psSDTProduct.getFriendlyName();
        String macAddress = psSDTProduct.getMacAddress();
        // Each of these three fields must be non-null, or the call throws before the request body
        // is built.
        Intrinsics.checkNotNullParameter(lastSeenOn, "lastSeenOn");
        Intrinsics.checkNotNullParameter(friendlyName, "friendlyName");
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        JsonObject body = new JsonObject();
        body.addProperty("lastSeenOn", lastSeenOn);
        body.addProperty("lastReportedBatteryLevel", lastReportedBatteryLevel);
        body.addProperty("friendlyName", friendlyName);
        body.addProperty("macAddress", macAddress);
        return createService.updateProduct(thingName, body);
    }

    public final io.reactivex.rxjava3.core.Single getLocalData(String thingName) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        ConfigHolder csdDao = (ConfigHolder) ((PsDatabase) databaseLazy.getValue()).csdDao();
        csdDao.getClass();
        // The query is built now but runs only when the returned Single is subscribed, because
        // Single.fromCallable defers the BackgroundTask.
        QueryStatement query = QueryStatement.acquire(1, "SELECT * FROM sdt_product_local_data WHERE thingName = ?");
        query.bindString(1, thingName);
        BackgroundTask backgroundTask = new BackgroundTask(29, csdDao, query);
        return io.reactivex.rxjava3.core.Single.fromCallable(backgroundTask);
    }

    public final SdtProductDao getProductDao() {
        return ((PsDatabase) databaseLazy.getValue()).ratingDao();
    }

    public final io.reactivex.rxjava3.core.Observable observeProduct(String thingName) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        // The fetch runs on the IO scheduler and delivers to ClickHandler on the main thread, with
        // errors sent to IconHolder.ERROR_HANDLER; the returned stream does not wait for it.
        createService().getProduct(thingName).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ClickHandler(4, this, thingName), IconHolder.ERROR_HANDLER);
        ProductDao productDao = (ProductDao) getProductDao();
        productDao.getClass();
        QueryStatement query = QueryStatement.acquire(1, "SELECT * FROM sdt_product WHERE thingName = ?");
        query.bindString(1, thingName);
        String[] strArr = {"sdt_product"};
        SdtProductQueryTask sdtProductQueryTask = new SdtProductQueryTask(productDao, query, 2);
        // The table list names sdt_product, the table the query reads, and goes to
        // QueryObservables.create together with the query task.
        return QueryObservables.create(productDao.database, strArr, sdtProductQueryTask);
    }

    public final void saveLocalData(PsSDTProductLocalData psSDTProductLocalData) {
        // ConfigHolder's first field is used as the AppDatabase and its second as the entity
        // insertion adapter.
        ConfigHolder csdDao = (ConfigHolder) ((PsDatabase) databaseLazy.getValue()).csdDao();
        ((AppDatabase) csdDao.first).assertNotSuspendingTransaction();
        ((AppDatabase) csdDao.first).beginTransaction();
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction in finally
        // ends the transaction without committing the row.
        try {
            ((EntityInsertionAdapter) csdDao.second).insert(psSDTProductLocalData);
            ((AppDatabase) csdDao.first).setTransactionSuccessful();
        } finally {
            ((AppDatabase) csdDao.first).endTransaction();
        }
    }
}
