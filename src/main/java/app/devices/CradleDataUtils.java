/*
 * Static helpers for LTE cradles and BLE collar errors that share no state. replaceCradles reads
 * every row of lte_cradle into PsLteCradle objects and passes both that list and the caller's list
 * through the same CollectionHelper.transform. It rewrites the table only when the two results
 * differ. createBleRequest builds a Completable from a caller-supplied block and wraps it in a
 * PeekCompletable with an error hook. reportBleError sends a throwable to Crashlytics and, when
 * the application holds an analytics recorder, also saves it as an analytic with the device
 * identifiers.
 */
package app.devices;

import androidx.room.util.CursorUtil;

import android.database.Cursor;
import android.os.Bundle;


import io.reactivex.rxjava3.core.Completable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsRecorder;
import app.ble.connection.ConnectionBinder;
import app.collections.CollectionHelper;
import app.data.dao.DefaultsHolder;
import app.data.dao.LteCradleDao;
import app.db.room.AppDatabase;
import app.db.room.QueryStatement;
import app.db.util.CursorQueries;
import kotlin.jvm.functions.Function1;
import app.rx.PeekCompletable;
import app.rx.internal.EmptyAction;
import app.rx.internal.EmptyConsumer;
import app.rx.internal.RxFunctions;
import app.tasks.BackgroundTask;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType;
import net.rensatix.platform.data.models.lte.PsLteConnectedCollar;
import net.rensatix.platform.data.models.lte.PsLteConnectedCollarConverter;
import net.rensatix.platform.data.models.lte.PsLteCradle;
import net.rensatix.platform.data.models.lte.PsLteCradlePreferences;
import net.rensatix.platform.data.models.rensatix.mqtt.PsLteMqttCollarBleErrorRequest;

public abstract class CradleDataUtils {
    /**
     * defaultsHolder must actually be an LteCradleDao, or the cast below throws ClassCastException
     * before any query runs.
     */
    public static final void replaceCradles(DefaultsHolder defaultsHolder, List cradles) {
        LteCradleDao lteCradleDao = (LteCradleDao) defaultsHolder;
        QueryStatement queryStatement = QueryStatement.acquire(0, "SELECT * FROM lte_cradle");
        AppDatabase appDatabase = lteCradleDao.database;
        // Room checks that the call is not inside a suspending transaction; the same check is
        // repeated before the write transaction further down.
        appDatabase.assertNotSuspendingTransaction();
        Cursor query = CursorQueries.query(appDatabase, queryStatement);
        ArrayList arrayList;
        try {
            // Each column index is looked up by name once, before the loop; a missing column makes
            // getColumnIndexOrThrow throw, and the finally block still closes the cursor and
            // releases the statement.
            int thingNameIndex = CursorUtil.getColumnIndexOrThrow(query, "thingName");
            int productTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "productType");
            int connectionStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "connectionStatus");
            int firmwareVersionIndex = CursorUtil.getColumnIndexOrThrow(query, "firmwareVersion");
            int rssiIndex = CursorUtil.getColumnIndexOrThrow(query, "rssi");
            int connectedCollarIndex = CursorUtil.getColumnIndexOrThrow(query, "connectedCollar");
            int friendlyNameIndex = CursorUtil.getColumnIndexOrThrow(query, "preferences_friendlyName");
            int errorNotificationsIndex = CursorUtil.getColumnIndexOrThrow(query, "preferences_sendErrorNotifications");
            int offlineNotificationsIndex = CursorUtil.getColumnIndexOrThrow(query, "preferences_sendExtendedOfflineNotifications");
            int lowBatteryNotificationsIndex = CursorUtil.getColumnIndexOrThrow(query, "preferences_sendLowBatteryNotifications");
            // Sized to the row count, so an empty table gives an empty list and the comparison
            // below still runs.
            arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String thingName = query.getString(thingNameIndex);
                PsProductType productType = LteCradleDao.toProductType(query.getString(productTypeIndex));
                String connectionStatus = query.getString(connectionStatusIndex);
                // Declared inside the loop, so it starts as null for every row and only a non-null
                // preferences_friendlyName column sets it.
                String friendlyName = null;
                String firmwareVersion = query.isNull(firmwareVersionIndex) ? null : query.getString(firmwareVersionIndex);
                int rssi = query.getInt(rssiIndex);
                String collarJson;
                if (query.isNull(connectedCollarIndex)) {
                    collarJson = null;
                } else {
                    collarJson = query.getString(connectedCollarIndex);
                }
                // A null connectedCollar column passes null to the converter instead of text.
                PsLteConnectedCollar connectedCollar = PsLteConnectedCollarConverter.INSTANCE.toConnectedCollar(collarJson);
                PsLteCradlePreferences preferences;
                // Preferences stay null only when all four preferences_ columns are null; if even
                // one is set, an object is built from all four.
                if (query.isNull(friendlyNameIndex) && query.isNull(errorNotificationsIndex)
                        && query.isNull(offlineNotificationsIndex) && query.isNull(lowBatteryNotificationsIndex)) {
                    preferences = null;
                } else {
                    if (!query.isNull(friendlyNameIndex)) {
                        friendlyName = query.getString(friendlyNameIndex);
                    }
                    // The notification flags are stored as integers and read as nonzero = true, so
                    // 1 becomes true and 0 false.
                    boolean z = query.getInt(errorNotificationsIndex) != 0;
                    boolean z2 = query.getInt(offlineNotificationsIndex) != 0;
                    int i2 = query.getInt(lowBatteryNotificationsIndex);
                    preferences = new PsLteCradlePreferences(friendlyName, z, z2, i2 != 0);
                }
                arrayList.add(new PsLteCradle(
                        thingName,
                        productType,
                        connectionStatus,
                        firmwareVersion,
                        preferences,
                        rssi,
                        connectedCollar
                ));
            }
        } finally {
            query.close();
            queryStatement.release();
        }
        // The stored cradles are only replaced when the ordered lists differ.
        List transform = CollectionHelper.transform(new ProductComparator(3), arrayList);
        List transform2 = CollectionHelper.transform(new ProductComparator(3), (Iterable) cradles);
        // areEqual falls back to List.equals, which compares element by element in order: two
        // empty lists count as equal and nothing is written, while an empty incoming list against
        // stored rows still clears the table.
        if (!Intrinsics.areEqual(transform, transform2)) {
            // The delete is a separate call made before beginTransaction, so it is not part of the
            // insert transaction below.
            lteCradleDao.deleteAll();
            appDatabase.assertNotSuspendingTransaction();
            // The insert commits only if setTransactionSuccessful is reached; if insert throws,
            // endTransaction in finally ends the transaction without committing it.
            appDatabase.beginTransaction();
            try {
                lteCradleDao.cradleInsertAdapter.insert(transform2);
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
        }
    }

    /**
     * Builds the BLE Completable from block and wraps it, so an error goes to
     * ErrorConsumer (mode 0) together with the device identifiers. The subscribe and
     * complete hooks do nothing. collarId is not null-checked.
     */
    public static final PeekCompletable createBleRequest(ConnectionBinder connectionBinder, String bleMacAddress, String collarId, String thingName, Function1 block) {
        // The receiver, bleMacAddress and thingName fail at once when null, before block is run.
        Intrinsics.checkNotNullParameter(connectionBinder, "<this>");
        Intrinsics.checkNotNullParameter(bleMacAddress, "bleMacAddress");
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        // block runs right away, when createBleRequest is called, not when the result is
        // subscribed; it must return a Completable or the cast fails.
        Completable completable = (Completable) block.invoke(connectionBinder);
        ErrorConsumer errorObserver = new ErrorConsumer(bleMacAddress, collarId, thingName, 0);
        EmptyConsumer onSubscribe = RxFunctions.EMPTY_CONSUMER;
        EmptyAction onComplete = RxFunctions.EMPTY_ACTION;
        return new PeekCompletable(completable, onSubscribe, errorObserver, onComplete);
    }

    /**
     * Records th with Crashlytics as a non-fatal. If an analytics
     * recorder exists, it also saves a BLE_COLLAR_ERROR analytic with the stack trace. collarId
     * may be null.
     */
    public static final void reportBleError(Throwable th, String method, String bleMacAddress, String collarId, String thingName) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        Intrinsics.checkNotNullParameter(bleMacAddress, "bleMacAddress");
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        // Crashlytics records the throwable whether or not an analytics recorder exists.
        FirebaseCrashlytics.getInstance().recordException(th);
        // When the static recorder is null, only the Crashlytics record is made.
        AnalyticsRecorder instance = PsApplication.analyticsRecorder;
        if (instance != null) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            // The stack trace is printed into an in-memory writer and flushed, so the full text is
            // in the StringWriter before toString reads it.
            th.printStackTrace(printWriter);
            printWriter.flush();
            String stringWriter2 = stringWriter.toString();
            Intrinsics.checkNotNullExpressionValue(stringWriter2, "toString(...)");
            // The product identifier is always that of GPSLTE_COLLAR, whichever device failed;
            // collarId goes in as given, even when null.
            Bundle bundle = new PsLteMqttCollarBleErrorRequest.PsLteAdditionalInfo(bleMacAddress,
                    PsProductType.GPSLTE_COLLAR.getProductIdentifier(), collarId, thingName).toBundle();
            bundle.putString("reason", stringWriter2);
            bundle.putString("method", method);
            // method is used twice: as the analytic's name and as the "method" bundle entry,
            // beside the stack trace under "reason".
            instance.saveAnalytic(method, PsDataAnalyticType.BLE_COLLAR_ERROR, bundle);
        }
    }
}
