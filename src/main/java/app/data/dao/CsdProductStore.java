/*
 * Writes, reads and deletes door product rows in the csd_product table, and builds a live query
 * for one product by thingName. Each write asserts the caller is off the main thread and runs in
 * its own transaction. The one-shot read maps the first matching row into a PsCSDProduct tree. It
 * builds the nested shadow, system status, power and preferences objects only when their columns
 * are not all NULL. The converter fields are also read by ProductQueryCallable, which repeats the
 * same row mapping for the observed query, so a column change has to be made in both places.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import java.util.Date;

import app.db.room.AppDatabase;
import app.db.room.DashboardLiveData;
import app.db.room.QueryStatement;
import app.work.DeletionAdapter;
import app.work.InsertionAdapter;
import app.converters.ValueConverter;
import sqlite.SqlStatement;
import app.db.util.CursorQueries;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.PsProductTypeConverter;
import net.rensatix.platform.data.models.prirobex.PsCSDDoorMode;
import net.rensatix.platform.data.models.prirobex.PsCSDDoorModeConverter;
import net.rensatix.platform.data.models.prirobex.PsCSDDoorPower;
import net.rensatix.platform.data.models.prirobex.PsCSDFinalAct;
import net.rensatix.platform.data.models.prirobex.PsCSDFinalActTypeConverter;
import net.rensatix.platform.data.models.prirobex.PsCSDProduct;
import net.rensatix.platform.data.models.prirobex.PsCSDProductPreferences;
import net.rensatix.platform.data.models.prirobex.PsCSDProductShadow;
import net.rensatix.platform.data.models.prirobex.PsCSDProductVariant;
import net.rensatix.platform.data.models.prirobex.PsCSDProductVariantTypeConverter;
import net.rensatix.platform.data.models.prirobex.PsCSDSystemStatus;

@SuppressWarnings("unused")
public final class CsdProductStore implements CsdDoorDao {
    /**
     * Also read by ProductQueryCallable through its owner reference, which queries this database
     * on every live-data run.
     */
    public final AppDatabase database;
    /**
     * Used only by insert, to write a whole PsCSDProduct.
     */
    public final InsertionAdapter insertionAdapter;
    public final CsdProductStatement updateStatusStatement;
    /**
     * Kind 1 of CsdProductStatement, a delete by thingName. Each deleteByThingName call acquires
     * it and releases it again.
     */
    public final CsdProductStatement deleteStatement;
    /**
     * One converter instance per store. findByThingName and ProductQueryCallable both use these
     * fields, so both mapping paths turn stored text into model values in the same way.
     */
    public final PsProductTypeConverter productTypeConverter = new PsProductTypeConverter();
    public final ValueConverter timestampConverter = new ValueConverter(15);
    public final PsCSDDoorModeConverter doorModeConverter = new PsCSDDoorModeConverter();
    public final PsCSDProductVariantTypeConverter productVariantConverter = new PsCSDProductVariantTypeConverter();
    public final PsCSDFinalActTypeConverter finalActConverter = new PsCSDFinalActTypeConverter();

    public CsdProductStore(AppDatabase db) {
        this.database = db;
        this.insertionAdapter = new InsertionAdapter(this, db, 8);
        new DeletionAdapter(this, db, 1);
        this.updateStatusStatement = new CsdProductStatement(db, 0);
        this.deleteStatement = new CsdProductStatement(db, 1);
        new CsdProductStatement(db, 2);
    }

    /**
     * Writes one product in its own transaction. If the adapter throws, setTransactionSuccessful
     * is skipped, and endTransaction then closes the transaction without committing the row.
     */
    public final void insert(final PsCSDProduct element) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(element);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the product from the first row whose thingName equals the argument, or null when no
     * row matches. Once the cursor is open, the finally block closes it and releases the statement
     * on every path, including when a named column is missing.
     */
    public final PsCSDProduct findByThingName(String what) {
        PsCSDProduct csdProduct = null;
        // Reserves one bind slot for the single placeholder. The statement has to be released
        // after use, which the finally block does.
        QueryStatement statement = QueryStatement.acquire(1, "SELECT * FROM csd_product WHERE thingName = ?");
        statement.bindString(1, what);
        // The check runs after binding but before the query, so a call on the main thread fails
        // before the database is read.
        this.database.assertNotMainThread();
        Cursor cursor = CursorQueries.query(this.database, statement);
        try {
            // Columns are found by name rather than by position, so column order in SELECT * does
            // not matter. An absent column throws before any row is read.
            int thingNameCol = CursorUtil.getColumnIndexOrThrow(cursor, "thingName");
            int productTypeCol = CursorUtil.getColumnIndexOrThrow(cursor, "productType");
            int mqttConnectionStatusCol = CursorUtil.getColumnIndexOrThrow(cursor, "mqttConnectionStatus");
            int statusTimestampCol = CursorUtil.getColumnIndexOrThrow(cursor, "mqttConnectionStatusLastUpdated");
            int modeCol = CursorUtil.getColumnIndexOrThrow(cursor, "mode");
            int errorStateCol = CursorUtil.getColumnIndexOrThrow(cursor, "errorState");
            int productVariantCol = CursorUtil.getColumnIndexOrThrow(cursor, "productVariant");
            int buttonsLockedCol = CursorUtil.getColumnIndexOrThrow(cursor, "buttonsLocked");
            int connectionStatusCol = CursorUtil.getColumnIndexOrThrow(cursor, "connectionStatus");
            int firmwareCol = CursorUtil.getColumnIndexOrThrow(cursor, "firmware");
            int rssiCol = CursorUtil.getColumnIndexOrThrow(cursor, "rssi");
            int batteryLevelCol = CursorUtil.getColumnIndexOrThrow(cursor, "batteryLevel");
            int hasAdapterCol = CursorUtil.getColumnIndexOrThrow(cursor, "hasAdapter");
            int finalActCol = CursorUtil.getColumnIndexOrThrow(cursor, "finalAct");
            int friendlyNameCol = CursorUtil.getColumnIndexOrThrow(cursor, "friendlyName");
            int tzCol = CursorUtil.getColumnIndexOrThrow(cursor, "tz");
            // Only the first row is mapped. When the query returns no rows, csdProduct stays null.
            if (cursor.moveToFirst()) {
                final String thingName = cursor.getString(thingNameCol);
                // productType is read without a NULL check, so the converter gets whatever
                // getString returns for that column.
                final String productTypeRaw = cursor.getString(productTypeCol);
                final PsProductType productType = this.productTypeConverter.toProductType(productTypeRaw);
                final String mqttConnectionStatus;
                if (cursor.isNull(mqttConnectionStatusCol)) {
                    mqttConnectionStatus = null;
                } else {
                    mqttConnectionStatus = cursor.getString(mqttConnectionStatusCol);
                }
                final String statusTimestampRaw;
                if (cursor.isNull(statusTimestampCol)) {
                    statusTimestampRaw = null;
                } else {
                    statusTimestampRaw = cursor.getString(statusTimestampCol);
                }
                // The text, which may be null, goes straight to the static ValueConverter.toDate.
                // The timestampConverter field is not used on this path.
                final Date statusTimestamp = ValueConverter.toDate(statusTimestampRaw);
                final PsCSDProductShadow shadow;
                // The shadow is null only when all ten of its columns are NULL. A row with only
                // rssi set still yields a shadow: its system status holds that rssi, and every
                // other part is null or whatever the converters return for null.
                if (cursor.isNull(modeCol) && cursor.isNull(errorStateCol) && cursor.isNull(productVariantCol) && cursor.isNull(buttonsLockedCol) && cursor.isNull(connectionStatusCol) && cursor.isNull(firmwareCol) && cursor.isNull(rssiCol) && cursor.isNull(batteryLevelCol) && cursor.isNull(hasAdapterCol) && cursor.isNull(finalActCol)) {
                    shadow = null;
                } else {
                    String modeRaw = null;
                    if (!cursor.isNull(modeCol)) {
                        modeRaw = cursor.getString(modeCol);
                    }
                    // modeRaw stays null for a NULL column, and the door mode converter decides
                    // what a null mode becomes.
                    PsCSDDoorMode mode = this.doorModeConverter.toDoorMode(modeRaw);
                    String errorState;
                    if (cursor.isNull(errorStateCol)) {
                        errorState = null;
                    } else {
                        errorState = cursor.getString(errorStateCol);
                    }
                    String variantRaw;
                    if (cursor.isNull(productVariantCol)) {
                        variantRaw = null;
                    } else {
                        variantRaw = cursor.getString(productVariantCol);
                    }
                    PsCSDProductVariant productVariant = this.productVariantConverter.toProductVariant(variantRaw);
                    // A stored integer becomes a Boolean: 0 gives false, and 1 or any other
                    // non-zero value such as 2 gives true. NULL stays null, so a missing value
                    // never turns into false.
                    Integer buttonsLockedInt;
                    if (cursor.isNull(buttonsLockedCol)) {
                        buttonsLockedInt = null;
                    } else {
                        buttonsLockedInt = cursor.getInt(buttonsLockedCol);
                    }
                    final Boolean buttonsLocked;
                    if (buttonsLockedInt == null) {
                        buttonsLocked = null;
                    } else {
                        buttonsLocked = Boolean.valueOf(buttonsLockedInt.intValue() != 0);
                    }
                    // Unlike its neighbours, connectionStatus is read without a NULL check.
                    String connectionStatus = cursor.getString(connectionStatusCol);
                    final PsCSDSystemStatus systemStatus;
                    // The system status is built when either firmware or rssi is non-NULL. The
                    // other column of the pair is then read without its own NULL check.
                    if (cursor.isNull(firmwareCol) && cursor.isNull(rssiCol)) {
                        systemStatus = null;
                    } else {
                        systemStatus = new PsCSDSystemStatus(cursor.getString(firmwareCol), cursor.getInt(rssiCol));
                    }
                    final PsCSDDoorPower power;
                    // Power is built when any one of batteryLevel, hasAdapter or finalAct is
                    // non-NULL. For example, hasAdapter 1 with the other two NULL gives power with
                    // a null battery level, true, and the converter's result for null.
                    if (cursor.isNull(batteryLevelCol) && cursor.isNull(hasAdapterCol) && cursor.isNull(finalActCol)) {
                        power = null;
                    } else {
                        final Integer batteryLevel;
                        if (cursor.isNull(batteryLevelCol)) {
                            batteryLevel = null;
                        } else {
                            batteryLevel = Integer.valueOf(cursor.getInt(batteryLevelCol));
                        }
                        Integer hasAdapterInt;
                        if (cursor.isNull(hasAdapterCol)) {
                            hasAdapterInt = null;
                        } else {
                            hasAdapterInt = Integer.valueOf(cursor.getInt(hasAdapterCol));
                        }
                        final Boolean hasAdapter;
                        if (hasAdapterInt == null) {
                            hasAdapter = null;
                        } else {
                            // Uses the same zero or non-zero rule as buttonsLocked, and NULL
                            // likewise stays null.
                            hasAdapter = Boolean.valueOf(hasAdapterInt.intValue() != 0);
                        }
                        String finalActRaw;
                        if (cursor.isNull(finalActCol)) {
                            finalActRaw = null;
                        } else {
                            finalActRaw = cursor.getString(finalActCol);
                        }
                        final PsCSDFinalAct finalAct = this.finalActConverter.toFinalAct(finalActRaw);
                        power = new PsCSDDoorPower(batteryLevel, hasAdapter, finalAct);
                    }
                    // The constructor arguments are positional, and errorState and
                    // connectionStatus are both Strings. Swapping them would still compile but
                    // would store each value in the wrong field.
                    shadow = new PsCSDProductShadow(mode, errorState, productVariant, buttonsLocked, connectionStatus, systemStatus, power);
                }
                final PsCSDProductPreferences preferences;
                // Preferences are null only when friendlyName and tz are both NULL. friendlyName
                // is read without a NULL check, while tz is checked.
                if (cursor.isNull(friendlyNameCol) && cursor.isNull(tzCol)) {
                    preferences = null;
                } else {
                    preferences = new PsCSDProductPreferences(cursor.getString(friendlyNameCol), (cursor.isNull(tzCol) ? null : cursor.getString(tzCol)));
                }
                csdProduct = new PsCSDProduct(thingName, productType, shadow, preferences, mqttConnectionStatus, statusTimestamp);
            }
        } finally {
            // The cursor is closed before the statement goes back, so the statement is never
            // released while a cursor from it is still open.
            cursor.close();
            statement.release();
        }
        return csdProduct;
    }

    /**
     * Binds the thingName to the prepared delete and runs it in a transaction. A thingName that
     * matches no row deletes nothing and returns normally.
     */
    public final void deleteByThingName(String thingName) {
        this.database.assertNotMainThread();
        // The outer finally returns this statement to deleteStatement whether the delete commits
        // or throws.
        final SqlStatement _stmt = this.deleteStatement.acquire();
        _stmt.bindString(1, thingName);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteStatement.release(_stmt);
        }
    }

    /** The stored product, again after each change of csd_product; null while none is stored. */
    @Override // app.data.dao.CsdDoorDao
    public final DashboardLiveData<PsCSDProduct> observeProduct(String thingName) {
        // The statement is not released here. ProductQueryCallable keeps it bound for every rerun
        // of the query and releases it in finalize.
        QueryStatement statement = QueryStatement.acquire(1, "SELECT * FROM csd_product WHERE thingName = ?");
        statement.bindString(1, thingName);
        // Kind 0 selects the first branch of ProductQueryCallable.loadProduct. The table array
        // names the table whose invalidation makes the live data run the query again.
        return this.database.invalidationTracker.createLiveData(new String[]{"csd_product"}, new ProductQueryCallable(this, statement, 0));
    }
}
