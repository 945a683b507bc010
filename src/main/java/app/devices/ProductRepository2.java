/*
 * Gives access to product data, built from a Cognito session manager, an IoT client, a directory
 * service and two DAOs. loadProducts chains a session lookup into FenceActionHandler, which
 * receives this repository and the refresh flag, and maps the outcome through
 * ResponseMapper3.MESSAGE_NAME. setConnectionStatus updates a CSD product's stored connection
 * status in its own transaction and reads the row again.
 */
package app.devices;

import sqlite.SqlStatement;

import app.db.room.AppDatabase;

import statement.SharedSqliteStatement;

import app.auth2.CognitoSessionManager;
import app.ble.connection.FenceActionHandler;
import app.data.dao.CsdDoorDao;
import app.data.dao.CsdProductStore;
import app.data.dao.ProductSummaryDao;
import app.iot.IotClient;
import net.rensatix.platform.api.services.PsApiOldDirectoryNoTokenService;
import net.rensatix.platform.data.models.prirobex.PsCSDProduct;
import kotlin.jvm.internal.Intrinsics;

public final class ProductRepository2 implements ProductSource {
    public final CognitoSessionManager sessionProvider;
    public final IotClient profileRepository;
    public final PsApiOldDirectoryNoTokenService directoryService;
    public final ProductSummaryDao lteRepository;
    public final CsdDoorDao productLookup;
    /** The directory service under the name the MQTT service and the sign-in view model read (getLocale). */
    public final PsApiOldDirectoryNoTokenService api;

    /**
     * directoryService and api receive the same service instance.
     */
    public ProductRepository2(CognitoSessionManager cognitoSessionManager, IotClient iotClient, PsApiOldDirectoryNoTokenService psApiOldDirectoryNoTokenService, ProductSummaryDao productSummaryDao, CsdDoorDao csdDoorDao) {
        sessionProvider = cognitoSessionManager;
        profileRepository = iotClient;
        directoryService = psApiOldDirectoryNoTokenService;
        lteRepository = productSummaryDao;
        productLookup = csdDoorDao;
        api = psApiOldDirectoryNoTokenService;
    }

    public final io.reactivex.rxjava3.core.Single loadProducts(boolean refresh) {
        // getSessionOrFetch runs first; the work in FenceActionHandler starts only once a session
        // is emitted, and a session error skips it.
        io.reactivex.rxjava3.core.Single flatMap = sessionProvider.getSessionOrFetch().flatMap(new FenceActionHandler(1, this, refresh));
        Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
        io.reactivex.rxjava3.core.Single map = flatMap.map(ResponseMapper3.MESSAGE_NAME);
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        return map;
    }

    // Returns the re-read product only when the stored status was changed, otherwise null.
    public final PsCSDProduct setConnectionStatus(String thingName, String status) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        // productLookup must be a CsdProductStore, because its database and updateStatusStatement
        // are used directly.
        CsdProductStore csdProductStore = (CsdProductStore) productLookup;
        PsCSDProduct findByThingName = csdProductStore.findByThingName(thingName);
        if (findByThingName == null) {
            return null;
        }
        // areEqual treats two nulls as equal, so a null status on a null stored status writes
        // nothing; for example, stored "A" with status "B" goes on to the update.
        if (Intrinsics.areEqual(status, findByThingName.getConnectionStatus())) {
            return null;
        }
        AppDatabase appDatabase = csdProductStore.database;
        appDatabase.assertNotSuspendingTransaction();
        SharedSqliteStatement sharedSqliteStatement = csdProductStore.updateStatusStatement;
        SqlStatement sQLiteStatement = sharedSqliteStatement.acquire();
        // A null status is stored as SQL NULL; status fills placeholder 1 and thingName fills
        // placeholder 2 of the shared statement.
        if (status == null) {
            sQLiteStatement.bindNull(1);
        } else {
            sQLiteStatement.bindString(1, status);
        }
        sQLiteStatement.bindString(2, thingName);
        try {
            appDatabase.beginTransaction();
            try {
                sQLiteStatement.executeUpdateDelete();
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
        } finally {
            // The outer finally returns the shared statement for reuse even when the update or the
            // transaction throws.
            sharedSqliteStatement.release(sQLiteStatement);
        }
        // Reading the row again after the commit returns it as stored.
        return csdProductStore.findByThingName(thingName);
    }
}
