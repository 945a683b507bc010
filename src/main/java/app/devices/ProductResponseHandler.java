/*
 * A single RxJava Consumer whose kind picks one of seven behaviours. Most of them sync a remote
 * product or reminder response into the local Room database, and kind 2 reports an error. The
 * first and second fields are untyped context objects whose real types depend on kind, so a
 * mismatched pairing fails with ClassCastException inside accept. Kind 1 reads the stored GPSB row
 * and writes only if it differs from the response. Kind 4 queries the stored SDT product on the io
 * scheduler and passes it to a new kind 3 handler, which compares it and reports the result to a
 * callback. Kind 5 rewrites the SelreTra table, and every other kind saves reminders or runs a
 * per-thing statement when the list is empty.
 */
package app.devices;

import sqlite.SqlStatement;

import statement.SharedSqliteStatement;

import app.db.room.DashboardLiveData;

import app.db.room.AppDatabase;

import app.db.util.CursorQueries;

import app.db.room.QueryStatement;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import app.data.dao.CsdProductDaoImpl;
import app.data.dao.GpsbDao;
import app.data.dao.GpsbProductDao;
import app.data.dao.GpsbProductDaoImpl;
import app.data.dao.ProductsDaoImpl;
import app.data.dao.SdtProductQueryTask;
import app.data.dao.SelreTraProductDao;
import app.actions.ActionDispatcher;
import app.dispatch3.TaskDispatcher;
import app.logging.Forest;
import app.util3.GenericDispatcher;
import app.work.ProductDao;

import java.util.ArrayList;
import java.util.List;

import net.rensatix.platform.data.database.PsDatabase;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.prirobex.PsCSDProduct;
import net.rensatix.platform.data.models.prirobex.PsCSDProductResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundary;
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductPreferences;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbUpdateStatus;
import net.rensatix.platform.data.models.belnelix.PsModelReminder;
import net.rensatix.platform.data.models.belnelix.PsReminderResponse;
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct;
import net.rensatix.platform.data.models.fenbeno.PsSDTProductResponse;
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct;
import net.rensatix.platform.data.models.selretra.PsSelreTraProductsResponse;
import kotlin.jvm.internal.Intrinsics;

// One consumer class for several product responses; kind selects the behaviour.
public final class ProductResponseHandler implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Type by kind: DoorRepository (0), GpsbProductRepository (1), String (2), Function1 (3),
     * FenbeNoRepository (4), SelreTraRepository (5), and PsDatabase for any other kind.
     */
    public final Object first;
    /**
     * Type by kind: LiveData (0 and 5), a thing name String (1, 4 and default), a String (2), and
     * PsSDTProductResponse (3).
     */
    public final Object second;
    /**
     * Any value other than 0 to 5 takes the reminder branch in accept.
     */
    public final int kind;

    /**
     * The arguments are stored crosswise: liveData goes to second and repo to first, to match what
     * branch 5 reads.
     */
    public ProductResponseHandler(DashboardLiveData liveData, SelreTraRepository repo) {
        this.kind = 5;
        this.second = liveData;
        this.first = repo;
    }

    /**
     * The caller must supply first and second objects whose types match the branch that kind
     * selects.
     */
    public ProductResponseHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(final Object obj) {
        int currentKind = this.kind;
        Object first = this.first;
        Object second = this.second;
        switch (currentKind) {
            case 0:
                PsCSDProductResponse psCSDProductResponse = (PsCSDProductResponse) obj;
                Intrinsics.checkNotNullParameter(psCSDProductResponse, "remoteProduct");
                // The current LiveData value may be null; it is passed to mergeProduct together
                // with the remote data.
                DoorRepository.mergeProduct((DoorRepository) first, (PsCSDProduct) ((androidx.lifecycle.LiveData) second).getValue(), psCSDProductResponse.getData());
                return;
            case 1:
                PsGpsbProductResponse psGpsbProductResponse = (PsGpsbProductResponse) obj;
                Intrinsics.checkNotNullParameter(psGpsbProductResponse, "response");
                GpsbProductRepository gpsbProductRepository = (GpsbProductRepository) first;
                GpsbProductDao gpsbProductDao = gpsbProductRepository.productDao;
                String gpsbThingName = (String) second;
                GpsbProductDaoImpl gpsbProductDaoImpl = (GpsbProductDaoImpl) gpsbProductDao;
                gpsbProductDaoImpl.getClass();
                QueryStatement gpsbQuery = QueryStatement.acquire(1, "SELECT * FROM gpsb_product WHERE thingName = ?");
                gpsbQuery.bindString(1, gpsbThingName);
                AppDatabase gpsbDatabase = gpsbProductDaoImpl.database;
                // The query below runs synchronously on whatever thread calls accept.
                gpsbDatabase.assertNotSuspendingTransaction();
                Cursor cursor = CursorQueries.query(gpsbDatabase, gpsbQuery);
                PsGpsbProduct storedProduct;
                try {
                    // Each column name must exist in gpsb_product, or getColumnIndexOrThrow throws
                    // before any row is read.
                    int thingNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thingName");
                    int productTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productType");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int updateStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateStatus");
                    int rssiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rssi");
                    int connectionStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionStatus");
                    int firmwareVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firmwareVersion");
                    int boundaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boundary");
                    int networkIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "networkId");
                    int friendlyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendlyName");
                    int timeZoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tz");
                    int sendErrorNotificationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendErrorNotifications");
                    int sendExtendedOfflineNotificationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendExtendedOfflineNotifications");
                    int sendLowBatteryNotificationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendLowBatteryNotifications");
                    // Only the first matching row is read. With no row, storedProduct stays null,
                    // so the comparison below triggers a write unless the response product is also
                    // null.
                    if (cursor.moveToFirst()) {
                        String storedThingName = cursor.getString(thingNameIndex);
                        String productTypeValue = cursor.getString(productTypeIndex);
                        PsProductType productType = gpsbProductDaoImpl.productTypeConverter.toProductType(productTypeValue);
                        // Nullable columns go through isNull first. The rssi and the three
                        // notification flags are read without that check.
                        Double latitude = cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex));
                        Double longitude = cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex));
                        String updateStatusValue = cursor.getString(updateStatusIndex);
                        PsGpsbUpdateStatus updateStatus = gpsbProductDaoImpl.updateStatusConverter.toUpdateStatus(updateStatusValue);
                        int rssi = cursor.getInt(rssiIndex);
                        String connectionStatus = cursor.getString(connectionStatusIndex);
                        String firmwareVersion = cursor.isNull(firmwareVersionIndex) ? null : cursor.getString(firmwareVersionIndex);
                        String boundaryValue = cursor.isNull(boundaryIndex) ? null : cursor.getString(boundaryIndex);
                        gpsbProductDaoImpl.boundaryConverter.getClass();
                        PsGpsbBoundary boundary = GenericDispatcher.parseBoundary(boundaryValue);
                        String networkId = cursor.isNull(networkIdIndex) ? null : cursor.getString(networkIdIndex);
                        String friendlyName = cursor.isNull(friendlyNameIndex) ? null : cursor.getString(friendlyNameIndex);
                        String timeZone = cursor.isNull(timeZoneIndex) ? null : cursor.getString(timeZoneIndex);
                        // Flags are stored as integers, and any non-zero value means true: 2 gives
                        // true, 0 gives false.
                        boolean sendErrorNotifications = cursor.getInt(sendErrorNotificationsIndex) != 0;
                        boolean sendExtendedOfflineNotifications = cursor.getInt(sendExtendedOfflineNotificationsIndex) != 0;
                        PsGpsbProductPreferences psGpsbProductPreferences = new PsGpsbProductPreferences(friendlyName, timeZone, sendErrorNotifications, sendExtendedOfflineNotifications, cursor.getInt(sendLowBatteryNotificationsIndex) != 0);
                        storedProduct = new PsGpsbProduct(storedThingName, productType, latitude, longitude, updateStatus, rssi, connectionStatus, firmwareVersion, psGpsbProductPreferences, boundary, networkId);
                    } else {
                        storedProduct = null;
                    }
                } finally {
                    // The cursor and the bound statement are released even if building the product
                    // throws.
                    cursor.close();
                    gpsbQuery.release();
                }
                PsGpsbProduct product = psGpsbProductResponse.getProduct();
                // The write happens only when Intrinsics.areEqual does not match the stored row against the
                // response product, so an unchanged product causes no write.
                if (!Intrinsics.areEqual(storedProduct, product)) {
                    GpsbProductDaoImpl gpsbProductDaoImpl2 = (GpsbProductDaoImpl) gpsbProductRepository.productDao;
                    AppDatabase gpsbDatabase2 = gpsbProductDaoImpl2.database;
                    gpsbDatabase2.assertNotSuspendingTransaction();
                    // setTransactionSuccessful follows the insert, so an exception from E leaves
                    // the transaction unmarked and endTransaction rolls it back.
                    gpsbDatabase2.beginTransaction();
                    try {
                        gpsbProductDaoImpl2.insertionAdapter.E(product);
                        gpsbDatabase2.setTransactionSuccessful();
                    } finally {
                        gpsbDatabase2.endTransaction();
                    }
                }
                return;
            case 2:
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                // Both context strings are passed through, first and second in different argument
                // positions, under a fixed label.
                CradleDataUtils.reportBleError(error, "shouldShowTimeoutError(productScan)", (String) first, null, (String) second);
                return;
            case 3:
                PsSDTProduct psSDTProduct = (PsSDTProduct) obj;
                Intrinsics.checkNotNullParameter(psSDTProduct, "it");
                ((kotlin.jvm.functions.Function1) first).invoke(Boolean.valueOf(!Intrinsics.areEqual(psSDTProduct, ((PsSDTProductResponse) second).getData())));
                return;
            case 4:
                PsSDTProductResponse psSDTProductResponse = (PsSDTProductResponse) obj;
                Intrinsics.checkNotNullParameter(psSDTProductResponse, "response");
                PsSDTProduct data = psSDTProductResponse.getData();
                // A response without data does nothing: no query runs and no callback fires.
                if (data != null) {
                    FenbeNoRepository fenbeNoRepository = (FenbeNoRepository) first;
                    String sdtThingName = (String) second;
                    // This dispatcher receives the comparison result through a kind 3 handler and
                    // any query error through ApiResponseHandler(4).
                    ActionDispatcher actionDispatcher = new ActionDispatcher(fenbeNoRepository, sdtThingName, data, 3);
                    ProductDao productDao = (ProductDao) fenbeNoRepository.getProductDao();
                    productDao.getClass();
                    QueryStatement sdtQuery = QueryStatement.acquire(1, "SELECT * FROM sdt_product WHERE thingName = ?");
                    sdtQuery.bindString(1, sdtThingName);
                    SdtProductQueryTask sdtProductQueryTask = new SdtProductQueryTask(productDao, sdtQuery, 1);
                    // The query runs on the io scheduler, and its result is delivered on the
                    // Android main thread. subscribeOn takes effect wherever it sits in the chain.
                    io.reactivex.rxjava3.core.Single.create(new TaskDispatcher(15, sdtProductQueryTask)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(new ProductResponseHandler(3, actionDispatcher, psSDTProductResponse), new ApiResponseHandler(4, actionDispatcher));
                }
                return;
            case 5:
                PsSelreTraProductsResponse psSelreTraProductsResponse = (PsSelreTraProductsResponse) obj;
                Intrinsics.checkNotNullParameter(psSelreTraProductsResponse, "selreTraProducts");
                // An empty remote list skips the comparison and deletes every stored row.
                if (!psSelreTraProductsResponse.getProducts().isEmpty()) {
                    List list = (List) ((androidx.lifecycle.LiveData) second).getValue();
                    // A null stored list is replaced by kotlin.collections.EmptyList.INSTANCE so the comparison below still
                    // runs.
                    List storedProducts = list != null ? kotlin.collections.CollectionsKt.sortedWith((Iterable) list, new ProductComparator(13)) : kotlin.collections.EmptyList.INSTANCE;
                    ArrayList<PsSelreTraProduct> products = psSelreTraProductsResponse.getProducts();
                    // Both lists are sorted with a ProductComparator before they are
                    // compared. The remote result is also what gets inserted.
                    List remoteProducts = kotlin.collections.CollectionsKt.sortedWith(products, new ProductComparator(14));
                    // List equality compares elements in order, so the chosen sort orders decide
                    // whether a reordered list counts as changed.
                    if (!Intrinsics.areEqual(storedProducts, remoteProducts)) {
                        SelreTraRepository selreTraRepository = (SelreTraRepository) first;
                        ((CsdProductDaoImpl) ((SelreTraProductDao) selreTraRepository.lazyFirst.getValue())).deleteAll();
                        CsdProductDaoImpl csdProductDaoImpl = (CsdProductDaoImpl) ((SelreTraProductDao) selreTraRepository.lazyFirst.getValue());
                        AppDatabase selreTraDatabase = csdProductDaoImpl.__db;
                        selreTraDatabase.assertNotSuspendingTransaction();
                        selreTraDatabase.beginTransaction();
                        try {
                            csdProductDaoImpl.__insertionAdapterOfCSDProduct.insertAll(remoteProducts);
                            selreTraDatabase.setTransactionSuccessful();
                        } finally {
                            selreTraDatabase.endTransaction();
                        }
                    }
                } else {
                    ((CsdProductDaoImpl) ((SelreTraProductDao) ((SelreTraRepository) first).lazyFirst.getValue())).deleteAll();
                }
                return;
            default:
                PsReminderResponse psReminderResponse = (PsReminderResponse) obj;
                Intrinsics.checkNotNullParameter(psReminderResponse, "remindersResponse");
                // An empty reminder list logs a line and runs the DAO's shared
                // productFlagStatement for this thing name inside a transaction.
                if (psReminderResponse.getReminders().isEmpty()) {
                    Forest.broadcaster.info("Repository no response");
                    GpsbDao reminderDao = ((PsDatabase) first).reminderDao();
                    String reminderThingName = (String) second;
                    ProductsDaoImpl productsDaoImpl = (ProductsDaoImpl) reminderDao;
                    AppDatabase reminderDatabase = productsDaoImpl.database;
                    reminderDatabase.assertNotSuspendingTransaction();
                    SharedSqliteStatement sharedStatement = productsDaoImpl.productFlagStatement;
                    SqlStatement statement = sharedStatement.acquire();
                    statement.bindString(1, reminderThingName);
                    try {
                        reminderDatabase.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            reminderDatabase.setTransactionSuccessful();
                        } finally {
                            reminderDatabase.endTransaction();
                        }
                    } finally {
                        // The shared statement is returned even if the transaction throws.
                        sharedStatement.release(statement);
                    }
                } else {
                    try {
                        // Each reminder is stamped with the thing name before saving, which
                        // changes the response objects in place.
                        for (PsModelReminder psModelReminder : psReminderResponse.getReminders()) {
                            psModelReminder.setThingName((String) second);
                        }
                        GpsbDao reminderDao2 = ((PsDatabase) first).reminderDao();
                        ArrayList<PsModelReminder> reminders = psReminderResponse.getReminders();
                        ((ProductsDaoImpl) reminderDao2).saveReminders(reminders);
                    } catch (Exception exception) {
                        // Failures are printed and swallowed, so they never reach the stream's
                        // error handler.
                        exception.printStackTrace();
                    }
                }
                return;
        }
    }
}
