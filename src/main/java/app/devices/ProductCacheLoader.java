/*
 * Consumer that receives a fresh server response for one thing name, reads the matching cached
 * data from the local database, and hands both to ProductRepository to save. Kind 0 handles a
 * PsProductResponse: it reads the first matching row of products_table into a PsProduct, or null,
 * and calls saveProductResponse. Any other kind handles a PsProductRakeResponse: it reads every
 * matching row of products_rake_table into rake counts and calls saveRakeCounts with the
 * response's rakes. Both queries run synchronously on whichever thread calls accept.
 */
package app.devices;

import androidx.room.util.CursorUtil;

import android.database.Cursor;
import app.data.dao.ProductsDaoImpl;
import app.db.room.AppDatabase;
import app.db.room.QueryStatement;
import kotlin.jvm.internal.Intrinsics;
import app.db.util.CursorQueries;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import net.rensatix.platform.data.models.belnelix.PsProduct;
import net.rensatix.platform.data.models.belnelix.PsProductRakeCount;
import net.rensatix.platform.data.models.belnelix.PsProductRakeResponse;
import net.rensatix.platform.data.models.belnelix.PsProductResponse;

public final class ProductCacheLoader implements Consumer {
    /**
     * 0 selects the product path and every other value selects the rake path; the emitted object
     * must match the chosen path or the cast fails.
     */
    public final int kind;
    public final ProductRepository cache;
    /**
     * Bound as the LIKE argument of both queries.
     */
    public final String thingName;

    public ProductCacheLoader(ProductRepository productRepository, String str, int i) {
        this.kind = i;
        this.cache = productRepository;
        this.thingName = str;
    }

    @Override // functions.Consumer
    public final void accept(Object obj) {
        Cursor query$default;
        Cursor query$default2;
        int i = this.kind;
        String str = this.thingName;
        ProductRepository productRepository = this.cache;
        switch (i) {
            case 0:
                PsProductResponse psProductResponse = (PsProductResponse) obj;
                Intrinsics.checkNotNullParameter(psProductResponse, "it");
                ProductsDaoImpl productsDaoImpl = (ProductsDaoImpl) productRepository.productDao;
                // getClass throws NullPointerException when the DAO is null, so this line acts as
                // a null check.
                productsDaoImpl.getClass();
                // Under SQLite defaults, LIKE matches the raw thing name case-insensitively for
                // ASCII, and any % or _ in the name act as wildcards.
                QueryStatement acquire = QueryStatement.acquire(1, "SELECT * FROM products_table WHERE thingName LIKE ?");
                acquire.bindString(1, str);
                AppDatabase appDatabase = productsDaoImpl.database;
                // Room requires this check before a blocking query: the database must not be
                // inside a suspending transaction.
                appDatabase.assertNotSuspendingTransaction();
                query$default = CursorQueries.query(appDatabase, acquire);
                PsProduct psProduct = null;
                try {
                    // Columns are looked up by name, so the reads below do not depend on column
                    // order. A missing column throws IllegalArgumentException, and the finally
                    // below still closes the cursor.
                    int o = CursorUtil.getColumnIndexOrThrow(query$default, "thingName");
                    int o2 = CursorUtil.getColumnIndexOrThrow(query$default, "numberOfPetsUsing");
                    int o3 = CursorUtil.getColumnIndexOrThrow(query$default, "numberOfLitterBoxes");
                    int o4 = CursorUtil.getColumnIndexOrThrow(query$default, "sendErrorNotifications");
                    int o5 = CursorUtil.getColumnIndexOrThrow(query$default, "sendUnusualActivityNotifications");
                    int o6 = CursorUtil.getColumnIndexOrThrow(query$default, "sendLateTrayChangeNotifications");
                    int o7 = CursorUtil.getColumnIndexOrThrow(query$default, "sendExtendedOfflineNotifications");
                    int o8 = CursorUtil.getColumnIndexOrThrow(query$default, "updatedAt");
                    int o9 = CursorUtil.getColumnIndexOrThrow(query$default, "groupId");
                    int o10 = CursorUtil.getColumnIndexOrThrow(query$default, "createdAt");
                    int o11 = CursorUtil.getColumnIndexOrThrow(query$default, "friendlyName");
                    int o12 = CursorUtil.getColumnIndexOrThrow(query$default, "sessionIdentifier");
                    int o13 = CursorUtil.getColumnIndexOrThrow(query$default, "sendReminderNotifications");
                    int o14 = CursorUtil.getColumnIndexOrThrow(query$default, "productName");
                    int o15 = CursorUtil.getColumnIndexOrThrow(query$default, "rakeCount");
                    int o16 = CursorUtil.getColumnIndexOrThrow(query$default, "rakeDelayTime");
                    int o17 = CursorUtil.getColumnIndexOrThrow(query$default, "deviceStatus");
                    int o18 = CursorUtil.getColumnIndexOrThrow(query$default, "firmware");
                    int o19 = CursorUtil.getColumnIndexOrThrow(query$default, "rssi");
                    int o20 = CursorUtil.getColumnIndexOrThrow(query$default, "connectionStatus");
                    int o21 = CursorUtil.getColumnIndexOrThrow(query$default, "rakeCountTimeStamp");
                    int o22 = CursorUtil.getColumnIndexOrThrow(query$default, "rakeDelayTimeStamp");
                    int o23 = CursorUtil.getColumnIndexOrThrow(query$default, "deviceStatusTimeStamp");
                    int o24 = CursorUtil.getColumnIndexOrThrow(query$default, "firmwareTimeStamp");
                    int o25 = CursorUtil.getColumnIndexOrThrow(query$default, "rssiTimeStamp");
                    int o26 = CursorUtil.getColumnIndexOrThrow(query$default, "connectionStatusTimeStamp");
                    int o27 = CursorUtil.getColumnIndexOrThrow(query$default, "version");
                    int o28 = CursorUtil.getColumnIndexOrThrow(query$default, "timestamp");
                    // Only the first row is read; with no rows psProduct stays null and is passed
                    // to saveProductResponse as the cached value.
                    if (query$default.moveToFirst()) {
                        // Integer flag columns become booleans as non-zero means true, so 1 gives
                        // true and 0 gives false. Time columns are read as longs. The argument
                        // order must follow PsProduct's constructor.
                        psProduct = new PsProduct(query$default.getString(o), query$default.getInt(o2), query$default.getInt(o3), query$default.getInt(o4) != 0, query$default.getInt(o5) != 0, query$default.getInt(o6) != 0, query$default.getInt(o7) != 0, query$default.getString(o8), query$default.getString(o9), query$default.getString(o10), query$default.getString(o11), query$default.getString(o12), query$default.getInt(o13) != 0, query$default.getString(o14), query$default.getInt(o15), query$default.getInt(o16), query$default.getString(o17), query$default.getString(o18), query$default.getInt(o19), query$default.getString(o20), query$default.getLong(o21), query$default.getLong(o22), query$default.getLong(o23), query$default.getLong(o24), query$default.getLong(o25), query$default.getLong(o26), query$default.getInt(o27), query$default.getLong(o28));
                    }
                } finally {
                    // Runs even when a column lookup or a read throws, so the cursor is always
                    // closed and the statement released.
                    query$default.close();
                    acquire.release();
                }
                // Called after the cursor is closed, so the save works only on the copied
                // PsProduct.
                ProductRepository.saveProductResponse(productRepository, str, psProduct, psProductResponse);
                return;
            default:
                PsProductRakeResponse psProductRakeResponse = (PsProductRakeResponse) obj;
                Intrinsics.checkNotNullParameter(psProductRakeResponse, "it");
                productRepository.getClass();
                // Only this path null-checks thingName; in the product path a null name reaches
                // bindString unchecked.
                Intrinsics.checkNotNullParameter(str, "thingName");
                ProductsDaoImpl productsDaoImpl2 = (ProductsDaoImpl) productRepository.productDao;
                productsDaoImpl2.getClass();
                QueryStatement acquire2 = QueryStatement.acquire(1, "SELECT * FROM products_rake_table WHERE thingName LIKE ?");
                acquire2.bindString(1, str);
                AppDatabase appDatabase2 = productsDaoImpl2.database;
                appDatabase2.assertNotSuspendingTransaction();
                query$default2 = CursorQueries.query(appDatabase2, acquire2);
                ArrayList arrayList;
                try {
                    int o29 = CursorUtil.getColumnIndexOrThrow(query$default2, "date");
                    int o30 = CursorUtil.getColumnIndexOrThrow(query$default2, "thingName");
                    int o31 = CursorUtil.getColumnIndexOrThrow(query$default2, "value");
                    // The capacity is preset to the row count. Each row becomes one
                    // PsProductRakeCount of date, thing name and integer value, kept in cursor
                    // order.
                    arrayList = new ArrayList(query$default2.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row,
                    // including the first.
                    while (query$default2.moveToNext()) {
                        arrayList.add(new PsProductRakeCount(query$default2.getString(o29), query$default2.getString(o30), query$default2.getInt(o31)));
                    }
                } finally {
                    query$default2.close();
                    acquire2.release();
                }
                List list = arrayList;
                // The cached list goes first and the server's rakes second; an empty table gives
                // an empty cached list, not null.
                ProductRepository.saveRakeCounts(productRepository, str, list, psProductRakeResponse.getProductRakes());
                return;
        }
    }
}
