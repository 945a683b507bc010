/*
 * Maps PsSelreTraProduct rows from a prepared QueryStatement run on the CsdProductDaoImpl's __db
 * database. Both branches resolve all twenty-five column indexes by name before reading, so the
 * column order of the SELECT does not matter, but any missing column throws at once. Integer flag
 * columns become booleans through a non-zero test, and productName is the only column turned into
 * null when it holds SQL NULL. The statement stays bound for the task's whole life and is released
 * only when the task is finalized.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import net.rensatix.platform.data.models.selretra.PsSelreTraProduct;
import app.db.room.QueryStatement;
import app.db.util.CursorQueries;

/**
 * Reads PsSelreTraProduct rows from a prepared query on the dao's database. Switch 0 returns
 * every row as a list. Any other value returns only the first row, or null when there are none.
 */
public final class ProductQueryTask implements Callable<Object> {
    /**
     * Read on every call and again in finalize; both finalize branches do the same release, so the
     * value only changes what call returns.
     */
    public final int switching_field;
    /**
     * Not released after call, so one task can run its query repeatedly; release happens in
     * finalize.
     */
    public final QueryStatement statement;
    /**
     * Only its __db field is used here, read afresh on each call.
     */
    public final CsdProductDaoImpl dao;

    public ProductQueryTask(CsdProductDaoImpl csdProductDaoImpl, QueryStatement queryStatement, int switchingField) {
        this.switching_field = switchingField;
        this.dao = csdProductDaoImpl;
        this.statement = queryStatement;
    }

    @Override
    public final Object call() {
        // Any value other than 0, negatives included, takes the single-row branch; for example 1
        // and -1 both return at most one product.
        switch (this.switching_field) {
            case 0: {
                // The cursor is opened on each call and closed in the finally block, even when a
                // column lookup or a constructor throws.
                Cursor cursor = CursorQueries.query(this.dao.__db, this.statement);
                try {
                    // Each name is resolved once per call, and the indexes are then reused for
                    // every row instead of searching by name inside the loop.
                    int thingNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thingName");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int connectionStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionStatus");
                    int batteryVoltageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batteryVoltage");
                    int regionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "region");
                    int isFoodLowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFoodLow");
                    int isAdapterInstalledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAdapterInstalled");
                    int isBatteriesInstalledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBatteriesInstalled");
                    int firmwareVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firmwareVersion");
                    int productNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productName");
                    int revisionDesiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "revisionDesired");
                    int revisionReportedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "revisionReported");
                    int foodSensorCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "foodSensorCurrent");
                    int networkRssiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "networkRssi");
                    int friendlyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendlyName");
                    int pausedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paused");
                    int slowFeedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slowFeed");
                    int childLockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "childLock");
                    int notifyOnFeedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notifyOnFeed");
                    int notifyOnConnectionStateChangeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notifyOnConnectionStateChange");
                    int notifyOnLowFoodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notifyOnLowFood");
                    int notifyOnEmptyFoodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notifyOnEmptyFood");
                    int notifyOnErrorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notifyOnError");
                    int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
                    int petTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "petType");
                    // Presized to the row count; zero rows give an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String thingName = cursor.getString(thingNameIndex);
                        int id = cursor.getInt(idIndex);
                        // connectionStatus is kept as an int code and passed to the model
                        // unchanged.
                        int connectionStatus = cursor.getInt(connectionStatusIndex);
                        String batteryVoltage = cursor.getString(batteryVoltageIndex);
                        String region = cursor.getString(regionIndex);
                        // isFoodLow is passed on as the raw int, not turned into a boolean, so a
                        // stored 2 reaches the model as 2.
                        int isFoodLow = cursor.getInt(isFoodLowIndex);
                        // notifyOnError starts true and is cleared below only when its column
                        // reads exactly 0. This gives the same result as the != 0 test used for
                        // the other flags: 0 gives false, while 1 or 5 give true.
                        boolean notifyOnError = true;
                        // Flag columns are read as ints and compared with 0, so a stored 0 gives
                        // false and any other number, such as 1 or -1, gives true.
                        boolean isAdapterInstalled = cursor.getInt(isAdapterInstalledIndex) != 0;
                        boolean isBatteriesInstalled = cursor.getInt(isBatteriesInstalledIndex) != 0;
                        String firmwareVersion = cursor.getString(firmwareVersionIndex);
                        // Only productName is tested for NULL; a SQL NULL there becomes a Java
                        // null, while the other text columns go straight to getString.
                        String productName = cursor.isNull(productNameIndex) ? null : cursor.getString(productNameIndex);
                        int revisionDesired = cursor.getInt(revisionDesiredIndex);
                        int revisionReported = cursor.getInt(revisionReportedIndex);
                        int foodSensorCurrent = cursor.getInt(foodSensorCurrentIndex);
                        int networkRssi = cursor.getInt(networkRssiIndex);
                        String friendlyName = cursor.getString(friendlyNameIndex);
                        boolean paused = cursor.getInt(pausedIndex) != 0;
                        boolean slowFeed = cursor.getInt(slowFeedIndex) != 0;
                        boolean childLock = cursor.getInt(childLockIndex) != 0;
                        boolean notifyOnFeed = cursor.getInt(notifyOnFeedIndex) != 0;
                        boolean notifyOnConnectionStateChange = cursor.getInt(notifyOnConnectionStateChangeIndex) != 0;
                        boolean notifyOnLowFood = cursor.getInt(notifyOnLowFoodIndex) != 0;
                        boolean notifyOnEmptyFood = cursor.getInt(notifyOnEmptyFoodIndex) != 0;
                        if (cursor.getInt(notifyOnErrorIndex) == 0) {
                            notifyOnError = false;
                        }
                        String timezone = cursor.getString(timezoneIndex);
                        // timezone and petType, like friendlyName, firmwareVersion, region and
                        // batteryVoltage, are read with getString and no null test.
                        String petType = cursor.getString(petTypeIndex);
                        // Arguments must follow the PsSelreTraProduct constructor order exactly.
                        // Many neighbouring arguments share a type, so swapping two would still
                        // compile.
                        arrayList.add(new PsSelreTraProduct(thingName, id, connectionStatus, batteryVoltage, region, isFoodLow, isAdapterInstalled, isBatteriesInstalled, firmwareVersion, productName, revisionDesired, revisionReported, foodSensorCurrent, networkRssi, friendlyName, paused, slowFeed, childLock, notifyOnFeed, notifyOnConnectionStateChange, notifyOnLowFood, notifyOnEmptyFood, notifyOnError, timezone, petType));
                    }
                    // Rows keep the order in which the query's cursor returns them.
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            default: {
                // This branch resolves the same twenty-five columns as the list branch, so a
                // change to the column set has to be made in both places.
                Cursor cursor = CursorQueries.query(this.dao.__db, this.statement);
                try {
                    int thingNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thingName");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int connectionStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionStatus");
                    int batteryVoltageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batteryVoltage");
                    int regionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "region");
                    int isFoodLowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFoodLow");
                    int isAdapterInstalledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAdapterInstalled");
                    int isBatteriesInstalledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBatteriesInstalled");
                    int firmwareVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firmwareVersion");
                    int productNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productName");
                    int revisionDesiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "revisionDesired");
                    int revisionReportedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "revisionReported");
                    int foodSensorCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "foodSensorCurrent");
                    int networkRssiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "networkRssi");
                    int friendlyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendlyName");
                    int pausedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paused");
                    int slowFeedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slowFeed");
                    int childLockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "childLock");
                    int notifyOnFeedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notifyOnFeed");
                    int notifyOnConnectionStateChangeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notifyOnConnectionStateChange");
                    int notifyOnLowFoodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notifyOnLowFood");
                    int notifyOnEmptyFoodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notifyOnEmptyFood");
                    int notifyOnErrorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notifyOnError");
                    int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
                    int petTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "petType");
                    // moveToFirst decides the result: with no rows it returns false and the task
                    // yields null, and with several rows only the first is mapped. The arguments
                    // repeat the list branch's order and conversions, including the non-zero test
                    // for notifyOnError.
                    PsSelreTraProduct psSelreTraProduct = cursor.moveToFirst() ? new PsSelreTraProduct(cursor.getString(thingNameIndex), cursor.getInt(idIndex), cursor.getInt(connectionStatusIndex), cursor.getString(batteryVoltageIndex), cursor.getString(regionIndex), cursor.getInt(isFoodLowIndex), cursor.getInt(isAdapterInstalledIndex) != 0, cursor.getInt(isBatteriesInstalledIndex) != 0, cursor.getString(firmwareVersionIndex), cursor.isNull(productNameIndex) ? null : cursor.getString(productNameIndex), cursor.getInt(revisionDesiredIndex), cursor.getInt(revisionReportedIndex), cursor.getInt(foodSensorCurrentIndex), cursor.getInt(networkRssiIndex), cursor.getString(friendlyNameIndex), cursor.getInt(pausedIndex) != 0, cursor.getInt(slowFeedIndex) != 0, cursor.getInt(childLockIndex) != 0, cursor.getInt(notifyOnFeedIndex) != 0, cursor.getInt(notifyOnConnectionStateChangeIndex) != 0, cursor.getInt(notifyOnLowFoodIndex) != 0, cursor.getInt(notifyOnEmptyFoodIndex) != 0, cursor.getInt(notifyOnErrorIndex) != 0, cursor.getString(timezoneIndex), cursor.getString(petTypeIndex)) : null;
                    return psSelreTraProduct;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        // Runs when the garbage collector reclaims the task; both branches release the same
        // statement, so the switch has no effect here.
        switch (this.switching_field) {
            case 0:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }
}
