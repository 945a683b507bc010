/*
 * Keeps the user's product summaries in the local product_summary_table, readable as live data or
 * as a list. It also fetches summaries from the directory service and saves by swapping the whole
 * table for a new list. Fetching and saving are separate calls: fetchSummaries only returns the
 * service's Single, and nothing is stored until saveSummaries is called with a list.
 */
package app.devices;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.lifecycle.MediatorLiveData;
import app.actions.MultiCaseFunction1;
import app.converters.ValueConverter;
import app.data.dao.ProductSummaryDao;
import app.data.dao.ProductSummaryDaoImpl;
import app.db.util.CursorQueries;
import app.db.room.AppDatabase;
import app.db.room.QueryStatement;
import app.tasks.BackgroundTask;
import app.ui.widget.NullChecks;
import app.util3.LiveDataTransformations;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;

import net.rensatix.platform.api.services.PsApiDirectoryService;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.rensatix.PsProductSummary;
import net.rensatix.platform.data.models.rensatix.PsProductSummaryResponse;

public final class ProductSummaryRepository implements ProductSummarySource {

    public final ProductSummaryDao productSummaryDao;
    public final PsApiDirectoryService directoryService;

    public ProductSummaryRepository(ProductSummaryDao productSummaryDao, PsApiDirectoryService psApiDirectoryService) {
        NullChecks.checkParameter(productSummaryDao, "productSummaryDao");
        NullChecks.checkParameter(psApiDirectoryService, "psApiDirectoryService");
        this.productSummaryDao = productSummaryDao;
        this.directoryService = psApiDirectoryService;
    }

    @Override
    public final MediatorLiveData observeSummaries() {
        ProductSummaryDaoImpl productSummaryDaoImpl = (ProductSummaryDaoImpl) this.productSummaryDao;
        productSummaryDaoImpl.getClass();
        // The live data queries the table again whenever product_summary_table is invalidated.
        // Every result passes through MultiCaseFunction1 with this repository before observers
        // receive it.
        return (MediatorLiveData) LiveDataTransformations.map(productSummaryDaoImpl.database.invalidationTracker.createLiveData(new String[]{"product_summary_table"}, new BackgroundTask(28, productSummaryDaoImpl, QueryStatement.acquire(0, "SELECT * FROM product_summary_table"))), new MultiCaseFunction1(8, this));
    }

    public final ArrayList loadSummaries() {
        ProductSummaryDaoImpl productSummaryDaoImpl = (ProductSummaryDaoImpl) this.productSummaryDao;
        productSummaryDaoImpl.getClass();
        QueryStatement queryStatement = QueryStatement.acquire(0, "SELECT * FROM product_summary_table");
        AppDatabase appDatabase = productSummaryDaoImpl.database;
        // Refuses to run on the main thread, so callers must be on a background thread; the read
        // is synchronous.
        appDatabase.assertNotMainThread();
        Cursor cursor = CursorQueries.query(appDatabase, queryStatement);
        try {
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int connectionStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionStatus");
            int mqttConnectionStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mqttConnectionStatus");
            int mqttLastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mqttConnectionStatusLastUpdated");
            int friendlyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendlyName");
            int productTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productType");
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int shadowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shadow");
            // Sized to the row count; an empty table yields an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.getString(productIdIndex);
                // Nullable columns come back as null; productId and productType are read directly.
                String string2 = cursor.isNull(connectionStatusIndex) ? null : cursor.getString(connectionStatusIndex);
                String string3 = cursor.isNull(mqttConnectionStatusIndex) ? null : cursor.getString(mqttConnectionStatusIndex);
                String string4 = cursor.isNull(mqttLastUpdatedIndex) ? null : cursor.getString(mqttLastUpdatedIndex);
                productSummaryDaoImpl.listConverter.getClass();
                // The last-update time is stored as text and turned into a Date by ValueConverter,
                // which also receives null when the column is NULL.
                Date lastUpdated = ValueConverter.toDate(string4);
                String string5 = cursor.isNull(friendlyNameIndex) ? null : cursor.getString(friendlyNameIndex);
                String string6 = cursor.getString(productTypeIndex);
                // The product type text is converted to a PsProductType, and the shadow text below
                // is converted to a JsonObject.
                PsProductType productType = productSummaryDaoImpl.productTypeConverter.toProductType(string6);
                String string7 = cursor.isNull(groupIdIndex) ? null : cursor.getString(groupIdIndex);
                String string8 = cursor.isNull(shadowIndex) ? null : cursor.getString(shadowIndex);
                JsonObject shadow = productSummaryDaoImpl.summaryShadowConverter.toSummaryShadowConverter(string8);
                arrayList.add(new PsProductSummary(string, string2, string3, lastUpdated, string5, productType, string7, shadow));
            }
            return arrayList;
        } finally {
            cursor.close();
            queryStatement.release();
        }
    }

    /** The user's product summaries from the directory service. */
    @Override
    public final io.reactivex.rxjava3.core.Single<PsProductSummaryResponse> fetchSummaries() {
        return this.directoryService.getProductSummariesForUser();
    }

    /** Replaces the stored summaries with the given list, in one transaction. */
    @Override
    public final void saveSummaries(java.util.List<PsProductSummary> summaries) {
        ProductSummaryDaoImpl dao = (ProductSummaryDaoImpl) this.productSummaryDao;
        AppDatabase database = dao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The clear and the insert share one transaction. If insertAll throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the clear back, leaving
            // the old rows. An empty list leaves the table empty.
            sqlite.SqlStatement statement = dao.clearSummaryStatement.acquire();
            try {
                statement.executeUpdateDelete();
            } finally {
                // Released right after the delete and before the insert, while the transaction is
                // still open.
                dao.clearSummaryStatement.release(statement);
            }
            dao.adapter.insertAll(summaries);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final java.util.List<PsProductType> getSupportedProductTypes() {
        // Comes from ServiceConfig, not from the stored or fetched summaries.
        return app.navigation.ServiceConfig.supportedProductTypes();
    }
}
