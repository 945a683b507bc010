/*
 * Runs a set of unrelated background jobs chosen by taskId, each reached through one of four entry
 * points. call() handles kinds 1, 2, 3, 5, 7 and 8; runCrashReportTask() handles 5 and sends any
 * other kind to the settings tab host; readRows() handles 20; execute() handles 21, 22, 23 and 6.
 * owner and argument hold the inputs and are cast per kind, so taskId, owner, argument and the
 * entry point called must agree. A mismatched entry point returns null or does nothing. taskId is
 * final, so a built instance never changes kind, and the two constructors fix it at 1 and 8.
 */
package app.tasks;

import app.crash.CrashFileFilter;
import app.crash.CrashReportController;
import app.crash.SettingsTabHost;
import app.settings.SettingsTabHostHelper;
import app.module.ModuleConfig;
import app.module.ModuleHost;
import app.module.NoOpTrace;
import app.module.TraceHandle;
import app.analytics.AnalyticsClient;
import app.analytics.AnalyticsCore;
import app.analytics.AnalyticsService;
import app.analytics.AppInstanceTask;
import app.analytics.ConsentSettings;
import app.analytics.ConsentType;
import app.tasks2.ButtonDialog;
import app.tasks2.Task;
import app.tasks2.TaskCompletionListener;
import app.crashstore.CrashFileHolder;
import app.crashstore.SubscriptionRegistry;
import app.callbacks.Callbacks;
import app.reporting.CrashReportContext;
import app.collection.DataCollectionState;
import com.google.mlkit.vision.common.internal.MobileVisionBase;
import app.vision.VisionInput;
import app.errors.MlException;
import app.async.AsyncJob;
import app.retry.RetryableException;
import app.work.ReportSender;

import android.os.Binder;
import android.util.Log;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import android.database.Cursor;
import app.boundary.SharedHelpers;
import app.data.dao.WelraLixDao2;
import app.db.room.AppDatabase;
import app.db.room.QueryStatement;
import app.db.util.CursorQueries;
import androidx.room.util.CursorUtil;
import java.util.ArrayList;
import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinate;
import net.rensatix.platform.data.models.common.boundary.PsBoundaryMapType;
import net.rensatix.platform.data.models.common.boundary.PsGpsState;
import net.rensatix.platform.data.models.lte.PsWelraLix;
import sqlite.SqlStatement;
import statement.SharedSqliteStatement;

/**
 * Library code moved word for word out of BackgroundTask: an AsyncTask-style job (kind 1), Firebase
 * Analytics lookups (2, 3), Crashlytics report tasks (5, 6, 7) and the ML Kit detector task (8).
 * No file of the app builds these kinds; the libraries run their own copies. Not compiled.
 * Also kinds 20-23, the lte_fence reads and writes: WelraLixDao2 runs those itself.
 */
final class BackgroundTaskCopies {
    public final int taskId;
    public final Object owner;
    /**
     * The only input that can change after construction. For kind 8 it holds the detector base,
     * while owner holds the input.
     */
    public Object argument;

    public BackgroundTaskCopies(AsyncJob job) {
        taskId = 1;
        owner = job;
    }

    public BackgroundTaskCopies(MobileVisionBase base, VisionInput input) {
        taskId = 8;
        this.argument = base;
        owner = input;
    }

    /**
     * Returns the job result for kinds 1, 2, 3, 5, 7 and 8, and null for any other kind.
     */
    public final Object call() throws MlException {
        boolean active = true;
        Object result = null;
        switch (taskId) {
            case 1: {
                AsyncJob job = (AsyncJob) owner;
                // started is set before any work, so the job counts as begun even if compute
                // fails.
                job.started.set(active);
                try {
                    // Priority 10 is Android's background thread priority. It applies to the
                    // calling thread from here on, not only to this compute.
                    android.os.Process.setThreadPriority(10);
                    AsyncJob runningJob = (AsyncJob) owner;
                    try {
                        result = runningJob.worker.compute();
                    } catch (RetryableException exception) {
                        if (!runningJob.cancelled.get()) {
                            throw exception;
                        }
                    }
                    // Sends any binder commands queued by this thread before the result is
                    // delivered.
                    Binder.flushPendingCommands();
                } catch (Throwable ex) {
                    try {
                        ((AsyncJob) owner).cancelled.set(true);
                        throw ex;
                    } finally {
                        job.deliverResult(result);
                    }
                }
                job.deliverResult(result);
                return result;
            }
            case 2: {
                AnalyticsService service = (AnalyticsService) owner;
                // ensureStarted runs before client is read. checkInitialized then checks the
                // client before fetch is called with argument as its string.
                service.core.ensureStarted();
                AnalyticsClient client = service.core.client;
                AnalyticsCore.checkInitialized(client);
                return client.fetch((String) argument);
            }
            case 3: {
                AnalyticsCore core = (AnalyticsCore) owner;
                String appId = ((AppInstanceTask) argument).appId;
                // appId goes through checkNotEmpty before any consent is read.
                BundleUtils.checkNotEmpty(appId);
                ConsentSettings settings = core.getConsentSettings(appId);
                ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
                // Both the app's stored consent and the task's consent string, parsed with the
                // value 100, must grant analytics storage. If either denies it, a warning is
                // written and null is returned.
                if (settings.isGranted(analyticsStorage)
                        && ConsentSettings.parse(100, ((AppInstanceTask) argument).consentString).isGranted(analyticsStorage)) {
                    result = core.loadApp((AppInstanceTask) argument).getAppInstanceId();
                } else {
                    core.log().warning.write("Analytics storage consent denied. Returning null app instance id");
                }
                return result;
            }
            case 5:
                return runCrashReportTask();
            case 7:
                return runCrashReportTask();
            case 8: {
                MobileVisionBase base = (MobileVisionBase) argument;
                VisionInput input = (VisionInput) owner;
                // Throws NullPointerException here if argument held null.
                base.getClass();
                HashMap registeredTraces = TraceHandle.traces;
                ModuleHost.ensureInitialized();
                int level = ModuleConfig.level;
                ModuleHost.ensureInitialized();
                TraceHandle traceHandle;
                if (!Boolean.parseBoolean("")) {
                    traceHandle = NoOpTrace.instance;
                } else {
                    HashMap traces = TraceHandle.traces;
                    // The trace for this key is created on first use and reused on later runs.
                    if (traces.get("detectorTaskWithResource#run") == null) {
                        traces.put("detectorTaskWithResource#run", new TraceHandle("detectorTaskWithResource#run"));
                    }
                    traceHandle = (TraceHandle) traces.get("detectorTaskWithResource#run");
                }
                // The trace is started before detection and closed on both paths. If detection
                // fails and close also throws, the close error is attached to the original failure
                // as suppressed through reflection, and the original failure is rethrown.
                traceHandle.start();
                List detections;
                try {
                    detections = base.Y.F(input);
                } catch (Throwable failure) {
                    try {
                        traceHandle.close();
                    } catch (Throwable closeFailure) {
                        try {
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(failure, closeFailure);
                        } catch (Exception ignored) {}
                    }
                    throw failure;
                }
                traceHandle.close();
                return detections;
            }
        }
        return null;
    }

    /**
     * Handles kind 5 itself and sends every other kind, 7 included, to SettingsTabHost.process
     * with owner and argument.
     */
    public final ButtonDialog runCrashReportTask() {
        int taskId = this.taskId;
        switch (taskId) {
            case 5: {
                ButtonDialog task;
                // argument is unboxed here, so a null argument throws NullPointerException. False
                // deletes the cached report files; true sends them.
                if (!(Boolean) this.argument) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    CrashReportContext context = (CrashReportContext) this.owner;
                    CrashReportController controller = (CrashReportController) context.owner;
                    CrashFileFilter filter = CrashReportController.crashFilter;
                    // listFilesSafe receives the raw listFiles result, which is null when the
                    // directory is missing or cannot be read.
                    for (File file : (List<File>) SubscriptionRegistry.listFilesSafe(((File) controller.fileStore.directory).listFiles(filter))) {
                        file.delete();
                    }

                    SubscriptionRegistry registry = ((CrashFileHolder) ((CrashReportController) context.owner).sessionStore.holder).registry;
                    // After the filtered report files, the session, event and meta directories are
                    // emptied in turn.
                    CrashFileHolder.deleteFiles(SubscriptionRegistry.listFilesSafe(((File) registry.sessionDirectory).listFiles()));
                    CrashFileHolder.deleteFiles(SubscriptionRegistry.listFilesSafe(((File) registry.eventDirectory).listFiles()));
                    CrashFileHolder.deleteFiles(SubscriptionRegistry.listFilesSafe(((File) registry.metaDirectory).listFiles()));

                    ((CrashReportController) context.owner).reportState.complete(null);
                    task = Callbacks.ofResult(null);
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    }
                    boolean granted = (Boolean) this.argument;
                    CrashReportContext context = (CrashReportContext) this.owner;
                    DataCollectionState collectionState = ((CrashReportController) context.owner).collection;
                    if (!granted) {
                        collectionState.getClass();
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    ((TaskCompletionListener) collectionState.listener).complete(null);
                    Executor executor = (Executor) ((CrashReportController) context.owner).executor.delegate;
                    task = ((Task) context.task).continueOn(executor, new ReportSender(this, executor, 0));
                }
                return task;
            }
            default:
                SettingsTabHost tabHost = (SettingsTabHost) owner;
                return SettingsTabHost.process(tabHost, (SettingsTabHostHelper) argument);
        }
    }

    /**
     * Only kind 20 reads rows; any other kind returns null. Each cursor row becomes one
     * PsWelraLix. The cursor is closed in finally even when a column lookup or a conversion
     * throws, and getColumnIndexOrThrow throws if a named column is absent.
     */
    public final ArrayList readRows() {
        switch (taskId) {
            case 20: {
                WelraLixDao2 welraLixDao = (WelraLixDao2) owner;
                Cursor query20 = CursorQueries.query(welraLixDao.database, (QueryStatement) argument);
                ArrayList items;
                try {
                    int fenceIdIndex = CursorUtil.getColumnIndexOrThrow(query20, "fenceId");
                    int enabledIndex = CursorUtil.getColumnIndexOrThrow(query20, "enabled");
                    int friendlyNameIndex = CursorUtil.getColumnIndexOrThrow(query20, "friendlyName");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(query20, "address");
                    int mapZoomIndex = CursorUtil.getColumnIndexOrThrow(query20, "mapZoom");
                    int mapTypeIndex = CursorUtil.getColumnIndexOrThrow(query20, "mapType");
                    int mapBearingIndex = CursorUtil.getColumnIndexOrThrow(query20, "mapBering");
                    int fenceRevisionIndex = CursorUtil.getColumnIndexOrThrow(query20, "fenceRevision");
                    int areaCoordinatesIndex = CursorUtil.getColumnIndexOrThrow(query20, "gpsState_areaCoordinates");
                    int safeStartLatIndex = CursorUtil.getColumnIndexOrThrow(query20, "gpsState_safeStart_lat");
                    int safeStartLngIndex = CursorUtil.getColumnIndexOrThrow(query20, "gpsState_safeStart_lng");
                    int safeStartAltIndex = CursorUtil.getColumnIndexOrThrow(query20, "gpsState_safeStart_alt");
                    int mapCenterLatIndex = CursorUtil.getColumnIndexOrThrow(query20, "mapCenter_lat");
                    int mapCenterLngIndex = CursorUtil.getColumnIndexOrThrow(query20, "mapCenter_lng");
                    int mapCenterAltIndex = CursorUtil.getColumnIndexOrThrow(query20, "mapCenter_alt");
                    // The capacity is taken from the row count so the list does not grow while
                    // filling. A query with no rows yields an empty list, not null.
                    items = new ArrayList<>(query20.getCount());
                    while (query20.moveToNext()) {
                        String fenceId = query20.getString(fenceIdIndex);
                        // enabled keeps three states: NULL gives null, 0 gives false, and any
                        // other integer gives true, so 1 and 2 both map to true.
                        Integer enabledInt = query20.isNull(enabledIndex) ? null : Integer.valueOf(query20.getInt(enabledIndex));
                        Boolean enabled = enabledInt == null ? null : Boolean.valueOf(enabledInt.intValue() != 0);
                        String friendlyName = query20.getString(friendlyNameIndex);
                        String address = query20.getString(addressIndex);
                        long mapZoom = query20.getLong(mapZoomIndex);
                        // A NULL mapType reaches findBoundaryMapType as null. The converter is
                        // only null-checked here, not called.
                        String mapTypeName = query20.isNull(mapTypeIndex) ? null : query20.getString(mapTypeIndex);
                        welraLixDao.converter.getClass();
                        PsBoundaryMapType mapType = SharedHelpers.findBoundaryMapType(mapTypeName);
                        float mapBearing = query20.getFloat(mapBearingIndex);
                        String fenceRevision = query20.getString(fenceRevisionIndex);
                        String areaJson = query20.getString(areaCoordinatesIndex);
                        List areaCoordinates = welraLixDao.areaConverter.toCoordinates(areaJson);
                        // Only the altitudes are read as nullable; latitudes, longitudes, mapZoom
                        // and mapBearing are read as plain primitives.
                        double safeStartLat = query20.getDouble(safeStartLatIndex);
                        double safeStartLng = query20.getDouble(safeStartLngIndex);
                        Double safeStartAltitude = query20.isNull(safeStartAltIndex) ? null : Double.valueOf(query20.getDouble(safeStartAltIndex));
                        PsBoundaryCoordinate safeStart = new PsBoundaryCoordinate(safeStartLat, safeStartLng, safeStartAltitude);
                        // The safe start point and the area coordinates form the GPS state. The
                        // map center is then built the same way, with its own nullable altitude.
                        PsGpsState gpsState = new PsGpsState(safeStart, areaCoordinates);
                        double mapCenterLat = query20.getDouble(mapCenterLatIndex);
                        double mapCenterLng = query20.getDouble(mapCenterLngIndex);
                        Double mapCenterAltitude = query20.isNull(mapCenterAltIndex) ? null : Double.valueOf(query20.getDouble(mapCenterAltIndex));
                        PsBoundaryCoordinate mapCenter = new PsBoundaryCoordinate(mapCenterLat, mapCenterLng, mapCenterAltitude);
                        items.add(new PsWelraLix(fenceId, enabled, friendlyName, address, gpsState, mapZoom, mapCenter, mapType, mapBearing, fenceRevision));
                    }
                } finally {
                    query20.close();
                }
                return items;
            }
        }
        return null;
    }

    /**
     * Runs the write for kinds 21, 22, 23 and 6; any other kind returns without doing anything.
     */
    public final void execute() {
        switch (taskId) {
            case 21: {
                WelraLixDao2 welraLixDao = (WelraLixDao2) owner;
                AppDatabase database = welraLixDao.database;
                AppDatabase endDatabase = welraLixDao.database;
                // The transaction is marked successful only if insertAll returns. If insertAll
                // throws, endTransaction in finally ends it without that mark, so the whole batch
                // is rolled back.
                database.beginTransaction();
                try {
                    welraLixDao.insertionAdapter.insertAll((List) argument);
                    welraLixDao.database.setTransactionSuccessful();
                    return;
                } finally {
                    endDatabase.endTransaction();
                }
            }
            case 22: {
                WelraLixDao2 welraLixDao2 = (WelraLixDao2) owner;
                AppDatabase database = welraLixDao2.database;
                AppDatabase endDatabase = welraLixDao2.database;
                database.beginTransaction();
                try {
                    // Same transaction pattern as kind 21, but for a single row.
                    welraLixDao2.insertionAdapter.insert((PsWelraLix) argument);
                    welraLixDao2.database.setTransactionSuccessful();
                    return;
                } finally {
                    endDatabase.endTransaction();
                }
            }
            case 23: {
                WelraLixDao2 welraLixDao3 = (WelraLixDao2) owner;
                SharedSqliteStatement statement = welraLixDao3.updateAdapter;
                SharedSqliteStatement releaseStatement = welraLixDao3.updateAdapter;
                // The shared statement is acquired and argument is bound to its first placeholder
                // before the transaction begins. The outer finally releases the statement after
                // the update path, including when the update throws.
                SqlStatement sql = statement.acquire();
                sql.bindString(1, (String) argument);
                try {
                    welraLixDao3.database.beginTransaction();
                    try {
                        // The affected-row count is discarded, so an update that matches zero rows
                        // still commits as successful.
                        sql.executeUpdateDelete();
                        welraLixDao3.database.setTransactionSuccessful();
                        return;
                    } finally {
                        welraLixDao3.database.endTransaction();
                    }
                } finally {
                    releaseStatement.release(sql);
                }
            }
            case 6:
                // Kind 6 passes argument as the user id, with Boolean.FALSE as the third argument.
                CrashReportController.updateUserId((CrashReportController) owner, (String) argument, Boolean.FALSE);
                return;
        }
    }
}
