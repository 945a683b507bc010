/*
 * Dispatches callbacks from Play services tasks, data-transport, Firebase events, deferred
 * providers, CameraX futures and IME commit-content through one class. Its int kind picks the
 * branch in each method, and each branch casts the target object to the type it needs. The same
 * kind value selects unrelated code in different methods: kind 0 is a session-config update in
 * attachCompleter but a pet-activity result in onActivityResult. Instances hold no mutable state
 * of their own, and everything a branch changes lives on the target or on objects reached through
 * it. A wrong target type only shows up as a ClassCastException when the callback runs.
 */
package app.dispatch3;

import android.content.ClipData;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import util.ProviderHolder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import android.content.Intent;
import androidx.activity.result.ActivityResult;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import kotlin.jvm.functions.Function0;
import app.util3.CsdUtilsKt;
import net.rensatix.platform.data.models.torsavo.PsScf3Activity;
import net.rensatix.platform.views.fenbeno.dashboard.ActSDTDashboard;

/**
 * Library code moved word for word out of TaskDispatcher: then (Firebase Messaging's topic
 * subscription and Play services task continuations), apply (Firebase encoders and Sessions
 * events), execute (the Datatransport event store's critical sections and uploads), publish
 * (Firebase events), handle (Crashlytics' deferred native component), attachCompleter (CameraX
 * futures) and onCommitContent (AndroidX core's InputConnectionCompat). No file of the app builds
 * these kinds; the libraries run their own copies. Not compiled: the minified types they name exist
 * nowhere here.
 */
final class TaskDispatcherCopies implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener, com.google.firebase.events.Publisher,
        com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, com.google.firebase.inject.Deferred.DeferredHandler,
        com.google.android.gms.tasks.Continuation, com.google.android.datatransport.Transformer {
    /**
     * Selects the switch branch in every dispatch method. Values that match no case fall to that
     * method's default branch, so then treats every kind other than 26 and 27 as the
     * registration-response parser.
     */
    public final int kind;
    /**
     * Receiver for the chosen branch, cast per kind: a SubscriptionRegistry for then kind 26, a
     * CountDownLatch for kind 27, a View for onCommitContent. It is never reassigned after
     * construction.
     */
    public final Object target;

    /**
     * Stores the pair without checking it; a mismatch between kind and target type is only
     * detected by the casts inside the callbacks.
     */
    TaskDispatcherCopies(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Task continuation: kind 26 turns a report-enqueue task into a Boolean, kind 27 releases a
     * latch, and every other kind unpacks a registration Bundle into a token string or an
     * IOException.
     */
    @Override
    public final Object then(com.google.android.gms.tasks.Task task) throws IOException {
        switch (this.kind) {
            case 26: {
                messaging.SubscriptionRegistry this$0 = (messaging.SubscriptionRegistry) this.target;
                // getClass() here only acts as a null check on the target; the registry is not
                // otherwise used in this branch.
                this$0.getClass();
                boolean success = false;
                if (task.isSuccessful()) {
                    crashreport.CrashReport crashReport = (crashreport.CrashReport) task.getResult();
                    crashlytics.Logger logger = crashlytics.Logger.DEFAULT;
                    StringBuilder sb = new StringBuilder();
                    sb.append("Crashlytics report successfully enqueued to DataTransport: ");
                    sb.append(crashReport.reportId);
                    logger.debug(sb.toString());
                    File reportFile = crashReport.reportFile;
                    // A failed delete is only logged as a warning; the report still counts as
                    // enqueued and the branch returns true.
                    if (reportFile.delete()) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("Deleted report file: ");
                        sb2.append(reportFile.getPath());
                        logger.debug(sb2.toString());
                    } else {
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("Crashlytics could not delete report file: ");
                        sb3.append(reportFile.getPath());
                        logger.warn(sb3.toString(), null);
                    }
                    success = true;
                } else {
                    // An unsuccessful task leaves success false, so the continuation yields
                    // Boolean.FALSE rather than throwing.
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                            task.getException());
                }
                return Boolean.valueOf(success);
            }
            case 27: {
                CountDownLatch latch = (CountDownLatch) this.target;
                ExecutorService executorService = crashreport.ExecutorHolder.executor;
                // Releases one waiter; the continuation's own result is null because only the
                // countdown matters to whoever awaits the latch.
                latch.countDown();
                return null;
            }
            default: {
                messaging.SubscriptionRegistry this$02 = (messaging.SubscriptionRegistry) this.target;
                this$02.getClass();
                com.google.android.gms.tasks.Task taskImpl = (com.google.android.gms.tasks.Task) task;
                Object taskResult;
                // State is read under the task's monitor so that completion, cancellation,
                // exception and result are checked as one consistent snapshot.
                synchronized (taskImpl) {
                    validation.StateChecks.checkState(taskImpl.isComplete(), "Task is not yet complete");
                    if (taskImpl.isCanceled()) {
                        throw new CancellationException("Task is already canceled.");
                    }
                    // IOExceptions are rethrown as they are, so callers see network errors
                    // directly, while any other failure is wrapped in TaskExecutionException.
                    if (IOException.class.isInstance(taskImpl.getException())) {
                        throw IOException.class.cast(taskImpl.getException());
                    }
                    Exception exception = taskImpl.getException();
                    if (exception != null) {
                        throw new tasks.TaskExecutionException(exception);
                    }
                    taskResult = taskImpl.getResult();
                }
                Bundle bundle = (Bundle) taskResult;
                // A completed task with no Bundle is reported as SERVICE_NOT_AVAILABLE, the same
                // error used when the Bundle has none of the recognised keys.
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                String string = bundle.getString("registration_id");
                // Precedence is registration_id, then unregistered, then error. A Bundle with only
                // error="RST" throws INSTANCE_ID_RESET, while error="TIMEOUT" throws
                // IOException("TIMEOUT").
                if (string == null) {
                    String string2 = bundle.getString("unregistered");
                    if (string2 != null) {
                        return string2;
                    }
                    String string3 = bundle.getString("error");
                    if ("RST".equals(string3)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (string3 != null) {
                        throw new IOException(string3);
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                return string;
            }
        }
    }

    /**
     * Transformer: kind 16 performs one HTTP upload and maps the outcome to a TransportResponse,
     * and every other kind encodes a session event to UTF-8 bytes. Any throwable from either
     * branch, checked or not, is passed to sneakyThrow and its result is thrown.
     */
    @Override
    public final Object apply(Object input) {
        try {
            switch (this.kind) {
                case 16: {
                    cct.RequestContext this$0 = (cct.RequestContext) this.target;
                    cct.RequestData request = (cct.RequestData) input;
                    this$0.getClass();
                    URL url = request.url;
                    String requestTag = support.LogHelper.tagFor("CctTransportBackend");
                    if (Log.isLoggable(requestTag, 4)) {
                        Log.i(requestTag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection uRLConnection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms while the read timeout comes from
                    // the target, so only the latter varies per backend instance.
                    uRLConnection.setConnectTimeout(30000);
                    uRLConnection.setReadTimeout(this$0.readTimeout);
                    uRLConnection.setDoOutput(true);
                    // Redirects are not followed automatically; a 301, 302 or 307 is returned to
                    // the caller with its Location.
                    uRLConnection.setInstanceFollowRedirects(false);
                    uRLConnection.setRequestMethod("POST");
                    uRLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
                    // The body is gzipped below, so this header must stay in step with the
                    // GZIPOutputStream wrapping.
                    uRLConnection.setRequestProperty("Content-Encoding", "gzip");
                    uRLConnection.setRequestProperty("Content-Type", "application/json");
                    uRLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        uRLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Closing the gzip stream in try-with-resources writes the gzip trailer before
                    // the response is read; without the close the server would receive an
                    // incomplete body.
                    try (OutputStream outputStream = uRLConnection.getOutputStream();
                            OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        this$0.encoder.encode(request.body,
                                new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        support.LogHelper.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new cct.TransportResponse(500, null, 0L);
                    } catch (encoders.DescriptorException | IOException e2) {
                        support.LogHelper.error("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        return new cct.TransportResponse(400, null, 0L);
                    }
                    int responseCode = uRLConnection.getResponseCode();
                    String statusTag = support.LogHelper.tagFor("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", Integer.valueOf(responseCode)));
                    }
                    support.LogHelper.logHeader(uRLConnection.getHeaderField("Content-Type"), "CctTransportBackend",
                            "Content-Type: %s");
                    support.LogHelper.logHeader(uRLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend",
                            "Content-Encoding: %s");
                    // Example: a 503 skips the redirect path and returns TransportResponse(503,
                    // null, 0). Only a 200 has its body parsed for the server's next-request wait.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new cct.TransportResponse(responseCode, null, 0L);
                        }
                        // The response is unzipped only when the server labels it gzip, so a plain
                        // JSON reply is read directly from the connection stream.
                        try (InputStream inputStream = uRLConnection.getInputStream();
                                InputStream responseStream = "gzip".equals(uRLConnection.getHeaderField("Content-Encoding"))
                                        ? new GZIPInputStream(inputStream)
                                        : inputStream) {
                            long nextRequestWaitMillis = backend.ResponseParser.parse(
                                    new BufferedReader(new InputStreamReader(responseStream))).nextRequestWaitMillis;
                            return new cct.TransportResponse(responseCode, null, nextRequestWaitMillis);
                        }
                    }
                    // Reached only for 301, 302 and 307; the redirect URL is carried in the
                    // response with a zero wait.
                    String headerField = uRLConnection.getHeaderField("Location");
                    return new cct.TransportResponse(responseCode, new URL(headerField), 0L);
                }
                default: {
                    sessions.EventLogger this$02 = (sessions.EventLogger) this.target;
                    sessions.SessionEvent event = (sessions.SessionEvent) input;
                    this$02.getClass();
                    // The encoded event text is logged at debug level before conversion, so the
                    // log shows the exact payload being returned.
                    String msg = sessions.SessionEvents.SESSION_EVENT_ENCODER.encode(event);
                    Intrinsics.checkNotNullExpressionValue(msg, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
                    Log.d("EventGDTLogger", "Session Event: ".concat(msg));
                    // An explicit UTF-8 charset keeps the bytes independent of the device's
                    // default encoding.
                    byte[] bytes = msg.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    return bytes;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Critical-section bodies: kinds 17 and 18 run store transactions, kind 19 reads dropped-event
     * counts, and the default kind sends every stored event returned by a store query.
     */
    @Override
    public final Object execute() {
        switch (this.kind) {
            case 17: {
                app.connection.DatabaseReader this$0 = (app.connection.DatabaseReader) this.target;
                // Elapsed time is the clock's current time minus the metrics start time. For
                // example, 10500 minus 10000 gives 500, which is passed into the transaction
                // function along with 1.
                long timeSinceEpoch = ((clock.Clock) this$0.captureCompleter).getTime() - this$0.metrics.startMillis;
                Object transaction = this$0.runTransaction(new TransactionFunction(this$0, timeSinceEpoch, 1));
                // The transaction result must be an Integer; any other type fails this cast.
                return Integer.valueOf(((Integer) transaction).intValue());
            }
            case 18: {
                scheduling.UploadScheduler this$02 = (scheduling.UploadScheduler) this.target;
                app.connection.DatabaseReader self = (app.connection.DatabaseReader) this$02.db;
                self.getClass();
                // Runs the store function built with 0 inside a transaction; the branch itself
                // returns null.
                self.runTransaction(new persistence.StoreFunction(self, 0));
                return null;
            }
            case 19: {
                app.connection.DatabaseReader this$03 = (app.connection.DatabaseReader) this.target;
                this$03.getClass();
                int i = clientmetrics.DroppedEventsQuery.maxRows;
                app.config.SettingsStore settingsStore = new app.config.SettingsStore(5);
                HashMap hashMap = new HashMap();
                // The query runs in an explicit transaction so the read of log_event_dropped sees
                // one consistent state.
                SQLiteDatabase db = this$03.openDatabase();
                db.beginTransaction();
                clientmetrics.DroppedEventsQuery droppedEventsQuery;
                try {
                    // The row callback gets hashMap and settingsStore along with the reader; the
                    // DroppedEventsQuery it produces is what this branch returns.
                    droppedEventsQuery = (clientmetrics.DroppedEventsQuery) app.connection.DatabaseReader.query(
                            db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                    new String[0]),
                            new surface.SurfaceRequestCallback(this$03, hashMap, settingsStore, 9));
                    // The transaction is marked successful only if the query and row mapping
                    // finished. If either throws, endTransaction in finally rolls back and the
                    // exception propagates.
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return droppedEventsQuery;
            }
            default: {
                scheduling.EventBatch eventBatch = (scheduling.EventBatch) this.target;
                app.connection.DatabaseReader this$04 = (app.connection.DatabaseReader) eventBatch.reader;
                this$04.getClass();
                // The records are fetched in one transaction that has already ended before any of
                // them is sent.
                Iterable<events.EventRecord> iterable =
                        (Iterable<events.EventRecord>) this$04.runTransaction(new queries.StoreQuery(23));
                // Each record is sent with the arguments 1 and false; an empty result sends
                // nothing.
                for (events.EventRecord eventRecord : iterable) {
                    ((scheduling.Uploader) eventBatch.sender).send(eventRecord, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Forwards the event unchanged to the target publisher.
     */
    @Override
    public final void publish(com.google.firebase.events.Event event) {
        com.google.firebase.events.Publisher sink = (com.google.firebase.events.Publisher) this.target;
        support.EventRegistry eventRegistry = support.EventRegistryHolder.registry;
        sink.publish(event);
    }

    /**
     * Deferred-provider callback: kind 24 stores the now-available native component in the
     * holder's reference.
     */
    @Override
    public final void handle(com.google.firebase.inject.Provider provider) {
        switch (this.kind) {
            case 24: {
                crashlytics.NativeComponentHolder this$0 = (crashlytics.NativeComponentHolder) this.target;
                this$0.getClass();
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                // The value from provider.get() replaces whatever componentRef held, so readers of
                // the reference see the component once this callback has run.
                this$0.componentRef.set((crashlytics.NativeComponent) provider.get());
                return;
            }
            default:
                app.util.PetUtils.reportUnavailable(provider.get());
                throw null;
        }
    }

    /**
     * Future resolver: each kind hands the completer to its target, either storing it or passing
     * it into work, and returns a label that describes the future.
     */
    @Override
    public final String attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0: {
                AccountRepository this$0 = (AccountRepository) this.target;
                this$0.getClass();
                sessionconfig.SessionConfigUpdate sessionConfigUpdate =
                        new sessionconfig.SessionConfigUpdate(2, this$0, completer);
                // The update is handed to the target's executor together with the completer, so
                // this method returns its label without waiting for that work.
                this$0.executor.execute(sessionConfigUpdate);
                return "updateSessionConfigAsync";
            }
            case 1:
                ((ProviderHolder) this.target).getClass();
                throw null;
            case 2:
                ((DashboardRunnable) this.target).completer = completer;
                return "waitFor3AResult";
            case 3:
                ((DashboardFragment) this.target).getClass();
                throw null;
            case 5: {
                capture.RepeatingRequestWaiter this$05 = (capture.RepeatingRequestWaiter) this.target;
                // The completer is kept on the waiter, and the returned label includes the
                // waiter's own string form.
                this$05.completer = completer;
                return "WaitForRepeatingRequestStart[" + this$05 + "]";
            }
            case 8: {
                pending.PendingFuture this$06 = (pending.PendingFuture) this.target;
                // Links the pending future to this completer with the flag false, and runs the
                // propagation on a direct executor so it happens on whichever thread completes the
                // source.
                concurrency.FuturePropagation.propagate(false, this$06, completer, CameraXExecutors.directExecutor());
                return "nonCancellationPropagating[" + this$06 + "]";
            }
            case 9: {
                surface.SettableResult this$07 = (surface.SettableResult) this.target;
                this$07.completer = completer;
                // The label includes the target's hash code so logs can tell separate settable
                // futures apart.
                return "SettableFuture hashCode: " + this$07.hashCode();
            }
            default:
                ((surface.SurfaceOutput) this.target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
        }
    }

    /**
     * Commit-content listener that turns an IME commit into a ContentInfoCompat and offers it to
     * the target view; it returns true only when the view consumed all of it.
     */
    @Override
    public final boolean onCommitContent(androidx.core.view.inputmethod.InputContentInfoCompat inputContentInfo, int flags, Bundle bundle) {
        androidx.core.view.ContentInfoCompat.Builder clipDataBuilderApi31;
        View this$0 = (View) this.target;
        // Bit 1 of flags is the read-URI-permission grant. On API 25 and above the permission is
        // requested before the content is used, and a failure rejects the commit.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContentInfo.unwrap();
            // The caller's Bundle is copied rather than modified, and the unwrapped platform
            // InputContentInfo is added under the extra key so receivers can reach it.
            Bundle bundle2 = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
            bundle = bundle2;
        }
        // The clip holds a single item for the content URI, labeled with the content's
        // description.
        ClipData clipData = new ClipData(inputContentInfo.getDescription(),
                new ClipData.Item(inputContentInfo.getContentUri()));
        // ContentInfoCompat.Builder builds through the platform-backed builder on API 31 and above
        // and the compat builder below. Both get the same clip and source value.
        if (Build.VERSION.SDK_INT >= 31) {
            // Source value 2 marks the content as coming from an input method.
            clipDataBuilderApi31 = new androidx.core.view.ContentInfoCompat.Builder(clipData, 2);
        } else {
            clipDataBuilderApi31 = new androidx.core.view.ContentInfoCompat.Builder(clipData, 2);
        }
        clipDataBuilderApi31.setLinkUri(inputContentInfo.getLinkUri());
        clipDataBuilderApi31.setExtras(bundle);
        // performReceiveContent returns whatever part was not consumed. Null means everything was
        // taken, so the commit reports success; anything left over gives false.
        if (androidx.core.view.ViewCompat.performReceiveContent(this$0, clipDataBuilderApi31.build()) == null) {
            return true;
        }
        return false;
    }

    // App branches moved word for word out of TaskDispatcher (not library code): onRefresh kind 7
    // and onActivityResult kinds 0 and 3 name a screen or member that exists nowhere in this tree
    // (selretra.FeederNameFragment with submitThingName, petactivity.PetActivityDetailsFragment with
    // onActivityMissing/populateDetails, ActSDTDashboard.boundDialogState). No file builds
    // TaskDispatcher with these kinds; the screens that stand now (EventDetailsSheet,
    // ActSDTDashboard) register their own result callbacks. They go back into TaskDispatcher once
    // those names are written.
    public final void onRefresh() {
        // Only kind 7 does anything, submitting the current thingName value to the view model; any
        // other kind returns without effect.
        switch (this.kind) {
            case 7: {
                selretra.FeederNameFragment this$0 = (selretra.FeederNameFragment) this.target;
                selretra.FeederNameCompanion feederNameCompanion = selretra.FeederNameFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The name is read when the refresh fires, not when the listener was created.
                this$0.getViewModel().submitThingName((String) this$0.thingName.getValue());
                return;
            }
        }
    }

    /**
     * Activity-result callback: kind 0 updates pet activity details from an edit result, and kind
     * 3 continues or closes the dashboard depending on the result code. Other kinds ignore the
     * result.
     */
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 0: {
                petactivity.PetActivityDetailsFragment this$0 = (petactivity.PetActivityDetailsFragment) this.target;
                ActivityResult result2 = (ActivityResult) result;
                petactivity.PetActivityDetailsCompanion detailsCompanion = petactivity.PetActivityDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // -1 is RESULT_OK. A cancelled or failed result, or an OK result without data,
                // leaves the screen unchanged.
                if (result2.getResultCode() == -1) {
                    Intent d = result2.getData();
                    if (d != null) {
                        PsScf3Activity psScf3Activity = (PsScf3Activity) CsdUtilsKt.getParcelableFromIntent(d,
                                "EDIT_EVENT_RESULT", PsScf3Activity.class);
                        // An OK result whose EDIT_EVENT_RESULT extra is absent goes to
                        // onActivityMissing instead of refreshing the details.
                        if (psScf3Activity == null) {
                            this$0.onActivityMissing();
                        } else {
                            Bundle arguments = this$0.getArguments();
                            // The edited activity is written into the fragment arguments before
                            // populateDetails runs; with no arguments only the populate step
                            // happens.
                            if (arguments != null) {
                                arguments.putParcelable("CONST_PET_ACTIVITY", psScf3Activity);
                            }
                            this$0.populateDetails();
                        }
                    }
                }
                return;
            }
            case 3: {
                ActSDTDashboard this$03 = (ActSDTDashboard) this.target;
                ActivityResult result4 = (ActivityResult) result;
                ActSDTDashboard.Companion sdtDashboardCompanion = ActSDTDashboard.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // On RESULT_OK the stored dialog action runs if one is set, and the outcome is
                // logged; any other result finishes the activity.
                if (result4.getResultCode() == -1) {
                    Function0 boundDialogState = this$03.boundDialogState;
                    if (boundDialogState != null) {
                        boundDialogState.invoke();
                    }
                    app.logging.Forest.broadcaster.log("Result from location enable");
                } else {
                    this$03.finish();
                }
                return;
            }
        }
    }
}
