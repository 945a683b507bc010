/*
 * A thread that, once started, schedules one repeating task on its own single-thread executor and
 * then ends. The constructor picks a mode that fixes the owner's type, the delay between runs and
 * what uploadAnalytics does. Mode 0 publishes BLE proximity for the collars a SyncContext tracks,
 * every 60 seconds. Mode 1 loads every row of the data_analytics table into the
 * AnalyticsRecorder's pending list and sends each row over MQTT in order, every 5 seconds.
 * deleteUploadedAnalytics removes the pending rows from the table and empties the list. interrupt
 * cancels the repeating task.
 */
package app.mqtt;

import app.analytics.ActionRunnable;
import app.analytics.AnalyticsRecorder;
import app.analytics.LoggingConsumer;

import app.collections.CollectionExtensions;

import app.data.dao.AnalyticsDao;
import app.data.dao.AnalyticsDaoImpl;
import app.data.dao.LteCollarDaoImpl;
import app.data.dao.RatingTableDao;

import app.db.util.CursorQueries;
import app.converters.ValueConverter;
import app.db.room.AppDatabase;
import app.db.room.QueryStatement;
import sqlite.SqlStatement;

import app.devices.ProductRepository2;
import app.devices.RepositoryHolder;

import app.errors.NotReadyException;
import app.logging.Forest;
import io.reactivex.rxjava3.disposables.Disposable;
import app.rx.SharedStreams;
import ble.lte.commands.FlatMapFunction;
import app.dispatch.DispatchRunnable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import android.database.Cursor;
import android.os.BaseBundle;
import android.os.Bundle;
import androidx.room.util.CursorUtil;

import app.util3.AppUtilsKt;
import app.util3.PlaceholderBuilder;
import app.util3.FlowExtensions;
import app.util3.TimeUtilsKt;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.ble.CommandStep;

import net.rensatix.platform.data.models.analytic.PsDataAnalytic;
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType;
import net.rensatix.platform.data.models.analytic.PsDataAnalyticTypeConverter;
import net.rensatix.platform.data.models.rensatix.mqtt.PsLteMqttCollarBleErrorRequest;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttLogAnalyticEventRequest;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttRequestKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsUploader extends Thread {
    /**
     * Mode value for the SyncContext proximity behaviour; the AnalyticsRecorder constructor uses
     * the literal 1 instead.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Null until scheduleUploads runs; interrupt cancels through this handle.
     */
    public ScheduledFuture scheduledTask;
    /**
     * A SyncContext in mode 0 and an AnalyticsRecorder in mode 1; methods cast it by mode, so a
     * mode-1 method called on a mode-0 uploader throws ClassCastException.
     */
    public final Object owner;
    /**
     * One core thread, so runs of the scheduled task never overlap, and uploadAnalytics never runs
     * on the main thread, which the database calls require.
     */
    public final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    // 0: publishes collar BLE proximity for a SyncContext, 1: uploads stored analytics for an AnalyticsRecorder
    public final int mode;

    /**
     * Mode 0: proximity publishing for the given SyncContext.
     */
    public AnalyticsUploader(SyncContext owner) {
        mode = DEFAULT_MODE;
        this.owner = owner;
    }

    /**
     * Mode 1: uploading stored analytics for the given AnalyticsRecorder.
     */
    public AnalyticsUploader(AnalyticsRecorder owner) {
        mode = 1;
        this.owner = owner;
    }

    /**
     * Mode 1 only. Collects the ids of the rows in pending, builds one DELETE with one placeholder
     * per id, and binds each id in list order. For example, ids 4 and 9 give two placeholders,
     * with index 1 bound to 4 and index 2 bound to 9.
     */
    public final void deleteUploadedAnalytics() {
        RepositoryHolder repositoryHolder = ((AnalyticsRecorder) owner).database;
        Iterable iterable = ((AnalyticsRecorder) owner).pending;
        ArrayList arrayList = new ArrayList(CollectionExtensions.sizeOrDefault(iterable));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(Long.valueOf(((PsDataAnalytic) it.next()).getId()));
        }
        AnalyticsDao analyticsDao = (AnalyticsDao) repositoryHolder.secondLazy.getValue();
        AppDatabase appDatabase_Impl = ((AnalyticsDaoImpl) analyticsDao).__db;
        // Room throws here if this is called on the main thread.
        appDatabase_Impl.assertNotMainThread();
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM data_analytics WHERE id in(");
        PlaceholderBuilder.appendPlaceholders(arrayList.size(), sb);
        sb.append(")");
        SqlStatement supportSQLiteStatement = appDatabase_Impl.compileStatement(sb.toString());
        Iterator it2 = arrayList.iterator();
        // SQLite bind indexes start at 1, not 0.
        int i = 1;
        while (it2.hasNext()) {
            long longValue = ((Long) it2.next()).longValue();
            supportSQLiteStatement.bindLong(i, longValue);
            i++;
        }
        // endTransaction in the finally block commits only if setTransactionSuccessful was reached
        // and rolls back otherwise. A failed delete propagates out of this method before pending
        // is cleared, so the list still matches the rows left in the table.
        appDatabase_Impl.beginTransaction();
        try {
            supportSQLiteStatement.executeUpdateDelete();
            appDatabase_Impl.setTransactionSuccessful();
        } finally {
            appDatabase_Impl.endTransaction();
        }
        ((AnalyticsRecorder) owner).pending.clear();
    }

    @Override
    public final void interrupt() {
        // Calls Thread.interrupt first, then cancels the repeating task with cancel(false), so a
        // run already in progress finishes but no further run starts. Both modes do the same
        // thing.
        int i = mode;
        super.interrupt();
        switch (i) {
            case 0: {
                ScheduledFuture future = scheduledTask;
                if (future != null) {
                    future.cancel(false);
                    return;
                }
                return;
            }
            default: {
                ScheduledFuture future = scheduledTask;
                if (future != null) {
                    future.cancel(false);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                super.run();
                scheduleUploads();
                return;
            default:
                super.run();
                scheduleUploads();
                return;
        }
    }

    /**
     * The first run starts at once (initial delay 0). Each later run starts the chosen delay after
     * the previous run ends: 60000 ms in mode 0 and 5000 ms in mode 1. Only the DispatchRunnable
     * code, 7 or 8, differs between the tasks.
     */
    public final void scheduleUploads() {
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = executor;
        switch (mode) {
            case 0:
                scheduledTask = scheduledThreadPoolExecutor.scheduleWithFixedDelay(new DispatchRunnable(7, this), 0, 60000, TimeUnit.MILLISECONDS);
                return;
            default:
                scheduledTask = scheduledThreadPoolExecutor.scheduleWithFixedDelay(new DispatchRunnable(8, this), 0, 5000, TimeUnit.MILLISECONDS);
                return;
        }
    }

    /**
     * Does one run of the work for the current mode. Any Throwable, including checked JSON
     * exceptions, is rethrown unchanged through sneakyThrow.
     */
    public final void uploadAnalytics() {
        try {
            switch (mode) {
                case 0:
                    SyncContext context = (SyncContext) owner;
                    // With no tracked collars there is nothing to publish. This also keeps
                    // CollarMapper kind 1 away from its empty-map NoSuchElementException.
                    if (context.collarsByMac.isEmpty()) {
                        return;
                    }

                    RatingTableDao repository = context.collarRepository;
                    // Takes a single snapshot of the stored collars. Kind 0 keeps only the collars
                    // tracked by MAC, and kind 1 turns them into a proximity publish.
                    Completable mappedAgain = ((LteCollarDaoImpl) repository).observeAllCollars()
                            .take(1)
                            .map(new CollarMapper(context, 0))
                            .flatMapCompletable(new CollarMapper(context, 1));
                    Scheduler threeSecondScheduler = SharedStreams.threeSecondStream;

                    // Fails fast with "scheduler is null" if the shared scheduler is not yet set.
                    Objects.requireNonNull(threeSecondScheduler, "scheduler is null");
                    Completable completableWithScheduler = mappedAgain.subscribeOn(threeSecondScheduler);

                    Disposable disposable = FlowExtensions.subscribeBy(completableWithScheduler, null, null, 1);
                    // Adding the subscription to the SyncContext's disposables lets the context
                    // cancel in-flight publishes together.
                    DisposableKt.addTo(disposable, context.disposables);
                    return;
                default:
                    AnalyticsRecorder recorder = (AnalyticsRecorder) owner;
                    // While disconnected, this run is skipped and pending is left as it is.
                    if (!recorder.cacheStore.isConnected()) {
                        return;
                    }

                    // The upload below is asynchronous, so pending stays non-empty until a batch
                    // ends. Runs that happen while a batch is in flight therefore neither reload
                    // nor resend it.
                    if (recorder.pending.size() <= 0) {
                        RepositoryHolder holder = recorder.database;

                        AnalyticsDao lazyRef = (AnalyticsDao) holder.secondLazy.getValue();

                        AnalyticsDaoImpl impl = (AnalyticsDaoImpl) lazyRef;

                        // Zero bind arguments, so every stored analytic row is read.
                        QueryStatement roomSQLiteQuery = QueryStatement.acquire(0, "SELECT * FROM data_analytics");
                        AppDatabase appDatabase_Impl = impl.__db;
                        appDatabase_Impl.assertNotMainThread();

                        Cursor query = CursorQueries.query(appDatabase_Impl, roomSQLiteQuery);
                        ArrayList result;
                        try {
                            // Each lookup throws IllegalArgumentException if its column is missing
                            // from the result.
                            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "type");
                            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
                            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "data");

                            int capacity = query.getCount();
                            result = new ArrayList(capacity);

                            while (query.moveToNext()) {
                                // Despite its name, collarId holds the row's id column, which
                                // deleteUploadedAnalytics later uses as the delete key.
                                long collarId = query.getLong(columnIndexOrThrow);
                                String str2 = query.getString(columnIndexOrThrow2);
                                PsDataAnalyticType dataAnalyticType = PsDataAnalyticTypeConverter.INSTANCE.toDataAnalyticType(query.getString(columnIndexOrThrow3));
                                // The timestamp is stored as text and converted to a Date.
                                Date lastSync = ValueConverter.toDate(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));

                                // One row with a null timestamp, or a null data value, aborts the
                                // whole load. The catch below closes the cursor and rethrows, and
                                // pending is left unchanged.
                                if (lastSync == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                                }

                                String dataString = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                                Bundle bundle = null;
                                if (dataString != null) {
                                    // The data column holds JSON object text, which is turned into
                                    // a Bundle.
                                    bundle = CursorQueries.toBundle(new JSONObject(dataString));
                                }

                                if (bundle == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'android.os.Bundle', but it was NULL.");
                                }

                                result.add(new PsDataAnalytic(collarId, str2, dataAnalyticType, lastSync, bundle));
                            }

                            // On success the cursor is closed and the query released here; the
                            // catch does the same before rethrowing, so both are freed on every
                            // path.
                            query.close();
                            roomSQLiteQuery.release();
                        } catch (Throwable th) {
                            query.close();
                            roomSQLiteQuery.release();
                            throw th;
                        }
                        // pending now holds every row, in cursor order.
                        recorder.pending.addAll(result);

                        // An empty table leaves pending empty, so nothing is sent.
                        if (recorder.pending.size() != 0) {
                            LinkedList pending = recorder.pending;
                            int size = CollectionExtensions.sizeOrDefault(pending);

                            ArrayList arrayList4 = new ArrayList(size);
                            // Builds one Single per analytic; none of them runs until the concat
                            // below subscribes.
                            for (PsDataAnalytic analytic : (LinkedList<PsDataAnalytic>) pending) {
                                Single uploadObservable;

                                // The connection is checked again for each item. A
                                // NotReadyException Single stops the concatenated chain at that
                                // item and fires the doOnError clear.
                                if (!recorder.cacheStore.isConnected()) {
                                    uploadObservable = Single.error(NotReadyException.INSTANCE);
                                    Intrinsics.checkNotNullExpressionValue(uploadObservable, "error(...)");
                                } else {
                                    Object request;
                                    PsMqttMessageType messageType;

                                    // BLE collar error rows are sent as GPSLTE_BLE_ERROR_LOG, with
                                    // reason and method defaulting to an empty string when their
                                    // keys are absent. All other types are sent as ANALYTIC_LOG.
                                    if (analytic.getType() == PsDataAnalyticType.BLE_COLLAR_ERROR) {
                                        messageType = PsMqttMessageType.GPSLTE_BLE_ERROR_LOG;

                                        String reason = analytic.getData().getString("reason");
                                        if (reason == null) {
                                            reason = "";
                                        }

                                        String method = analytic.getData().getString("method");
                                        if (method == null) {
                                            method = "";
                                        }

                                        com.google.gson.JsonObject additionalInfo = PsMqttRequestKt.toLteAdditionalInfo(analytic.getData());
                                        request = new PsLteMqttCollarBleErrorRequest(reason, method, additionalInfo);
                                    } else {
                                        messageType = PsMqttMessageType.ANALYTIC_LOG;

                                        String name = analytic.getName();
                                        // Locale.ROOT keeps the lowercasing independent of the
                                        // device language; for example, a constant named FOO_BAR
                                        // becomes foo_bar.
                                        String lowerCase = analytic.getType().name().toLowerCase(Locale.ROOT);
                                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");

                                        // Either value is null when its key is absent from the
                                        // bundle.
                                        String thingName = analytic.getData().getString("ps_thing_name");
                                        String productType = analytic.getData().getString("ps_product_type");
                                        // Local default-zone time to the second, with no zone
                                        // suffix, unlike the UTC millisecond format CollarMapper
                                        // uses.
                                        String timestamp = TimeUtilsKt.formatDateInDefaultZone(analytic.getTimestamp(), "yyyy-MM-dd'T'HH:mm:ss");
                                        BaseBundle data = analytic.getData();
                                        String dataJson = null;

                                        // Every bundle entry is copied into a JSON object. A key
                                        // whose put throws is logged and skipped, and the other
                                        // keys are kept.
                                        if (data != null) {
                                            JSONObject json = new JSONObject();
                                            Set keys = data.keySet();
                                            Intrinsics.checkNotNullExpressionValue(keys, "keySet(...)");

                                            Iterator it = keys.iterator();
                                            while (it.hasNext()) {
                                                String key = (String) it.next();
                                                try {
                                                    json.put(key, JSONObject.wrap(data.get(key)));
                                                } catch (JSONException e) {
                                                    Forest.broadcaster.d(e);
                                                }
                                            }
                                            dataJson = json.toString();
                                        }
                                        request = new PsMqttLogAnalyticEventRequest(name, lowerCase, thingName, productType, timestamp, dataJson);
                                    }

                                    // Loads products with the flag set to true, then goes through
                                    // two further steps before the publish.
                                    uploadObservable = ((ProductRepository2) recorder.dataStore).loadProducts(true)
                                            .flatMap(new FlatMapFunction(21, recorder))
                                            .flatMap(new CommandStep(recorder, messageType, request, 9));
                                    Intrinsics.checkNotNullExpressionValue(uploadObservable, "flatMap(...)");
                                }

                                arrayList4.add(uploadObservable);
                            }

                            // concatArray subscribes to one Single at a time in list order, so
                            // each upload starts only after the previous one succeeds, and the
                            // first error stops the rest.
                            Single[] sources = (Single[]) arrayList4.toArray(new Single[0]);
                            // On error, clearing pending lets a later run reload the table. Rows
                            // are never deleted on this path, so every row still stored is sent
                            // again.
                            Disposable uploadDisposable = Single.concatArray(Arrays.copyOf(sources, sources.length))
                                    .subscribeOn(SharedStreams.threeSecondStream)
                                    .doOnCancel(new ActionRunnable(this, 0))
                                    .doOnComplete(new ActionRunnable(this, 1))
                                    .doOnError(e -> recorder.pending.clear())
                                    .subscribe(LoggingConsumer.BOOLEAN_CONSUMER, LoggingConsumer.THROWABLE_CONSUMER);
                            Intrinsics.checkNotNullExpressionValue(uploadDisposable, "subscribe(...)");
                            // Disposing the recorder's lock container cancels the in-flight batch,
                            // which fires doOnCancel.
                            DisposableKt.addTo(uploadDisposable, recorder.lock);
                        }
                    }
                    return;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked generic cast is erased, so any Throwable passes through without a runtime
        // type check. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
