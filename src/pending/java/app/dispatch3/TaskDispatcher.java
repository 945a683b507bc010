package app.dispatch3;

import android.bluetooth.BluetoothDevice;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import app.util3.CsdUtilsKt;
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
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import net.rensatix.platform.R;
import net.rensatix.platform.data.models.torsavo.PsScf3Activity;
import net.rensatix.platform.views.torsavo.onboarding.ActGalriZa;
import net.rensatix.platform.views.fenbeno.dashboard.ActSDTDashboard;
import net.rensatix.platform.views.fenbeno.onboarding.ActSDTOnBoarding;
import net.rensatix.platform.views.selretra.dashboard.ActSmfDashboard;
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding;
import net.rensatix.platform.views.selretra.replenishment.ActAlexaLinkingAccount;

/**
 * Shared callback object: {@link #kind} selects which callback body runs, {@link #target} is the object it acts on.
 */
public final class TaskDispatcher implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener, com.google.firebase.events.Publisher,
        FragmentResultListener, SingleOnSubscribe, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, com.google.firebase.inject.Deferred.DeferredHandler,
        com.google.android.gms.tasks.Continuation, com.google.android.datatransport.Transformer, ActivityResultCallback, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener,
        bluetooth.DeviceBondListener {

    /**
     * Each method switches on kind with its own set of values. A value a method does not list
     * falls into that method's default branch, which casts target to the default's type, so a
     * mismatched kind and target pair fails with a ClassCastException at the cast.
     */
    public final int kind;
    public final Object target;

    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) throws IOException {
        switch (this.kind) {
            case 26: {
                messaging.SubscriptionRegistry this$0 = (messaging.SubscriptionRegistry) this.target;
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
                    // Success means the report was enqueued. A failed file delete is only logged
                    // and still returns true. A failed task returns false instead of throwing.
                    success = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                            task.getException());
                }
                return Boolean.valueOf(success);
            }
            case 27: {
                CountDownLatch latch = (CountDownLatch) this.target;
                ExecutorService executorService = crashreport.ExecutorHolder.executor;
                // Releases one count on the latch so a thread waiting on it can proceed. The
                // task's own outcome is not inspected.
                latch.countDown();
                return null;
            }
            default: {
                messaging.SubscriptionRegistry this$02 = (messaging.SubscriptionRegistry) this.target;
                this$02.getClass();
                com.google.android.gms.tasks.Task taskImpl = (com.google.android.gms.tasks.Task) task;
                Object taskResult;
                // The lock is held so that complete, canceled, exception and result are read as
                // one consistent snapshot.
                synchronized (taskImpl) {
                    validation.StateChecks.checkState(taskImpl.isComplete(), "Task is not yet complete");
                    if (taskImpl.isCanceled()) {
                        throw new CancellationException("Task is already canceled.");
                    }
                    // The order matters: completion is checked first, then cancellation, then
                    // failure. An IOException is rethrown as it is so callers see the original
                    // type, and any other failure is wrapped in TaskExecutionException.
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
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // registration_id takes precedence. Without it, an "unregistered" value is
                // returned as the result in its place, and only then is "error" looked at.
                String string = bundle.getString("registration_id");
                if (string == null) {
                    String string2 = bundle.getString("unregistered");
                    if (string2 != null) {
                        return string2;
                    }
                    String string3 = bundle.getString("error");
                    // The error "RST" is reported as INSTANCE_ID_RESET. Any other non-null error
                    // text becomes the exception message unchanged.
                    if ("RST".equals(string3)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (string3 != null) {
                        throw new IOException(string3);
                    }
                    // The bundle has none of the known keys, so it is logged with a stack trace
                    // and reported as SERVICE_NOT_AVAILABLE, the same as a null bundle.
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                return string;
            }
        }
    }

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
                    // Connect timeout of 30000 ms, which is 30 seconds. The read timeout comes
                    // from the target.
                    uRLConnection.setConnectTimeout(30000);
                    uRLConnection.setReadTimeout(this$0.readTimeout);
                    uRLConnection.setDoOutput(true);
                    // Redirects are not followed here, so a 301, 302 or 307 reaches the Location
                    // handling below and goes back to the caller.
                    uRLConnection.setInstanceFollowRedirects(false);
                    uRLConnection.setRequestMethod("POST");
                    uRLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
                    uRLConnection.setRequestProperty("Content-Encoding", "gzip");
                    uRLConnection.setRequestProperty("Content-Type", "application/json");
                    uRLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when the request carries one.
                    if (apiKey != null) {
                        uRLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Opening the output stream is what connects. ConnectException and
                    // UnknownHostException are IOExceptions, so their catch must stay ahead of the
                    // IOException catch, or connection failures would be reported as 400.
                    try (OutputStream outputStream = uRLConnection.getOutputStream();
                            OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        this$0.encoder.encode(request.body,
                                new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        support.LogHelper.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        // Failures are turned into responses rather than thrown. Connection
                        // failures report 500 and encoding or write failures report 400, both with
                        // no redirect and a wait of 0.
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
                    // Any status that is neither a redirect nor 200 returns immediately with its
                    // code and a wait of 0, and the body is not read.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new cct.TransportResponse(responseCode, null, 0L);
                        }
                        // The body is unzipped only when the response says Content-Encoding is
                        // gzip. Otherwise the raw stream is parsed.
                        try (InputStream inputStream = uRLConnection.getInputStream();
                                InputStream responseStream = "gzip".equals(uRLConnection.getHeaderField("Content-Encoding"))
                                        ? new GZIPInputStream(inputStream)
                                        : inputStream) {
                            // The only value taken from the body is the server's requested delay
                            // before the next request.
                            long nextRequestWaitMillis = backend.ResponseParser.parse(
                                    new BufferedReader(new InputStreamReader(responseStream))).nextRequestWaitMillis;
                            return new cct.TransportResponse(responseCode, null, nextRequestWaitMillis);
                        }
                    }
                    // For a redirect, the Location header becomes the new URL and the wait is 0.
                    String headerField = uRLConnection.getHeaderField("Location");
                    return new cct.TransportResponse(responseCode, new URL(headerField), 0L);
                }
                default: {
                    sessions.EventLogger this$02 = (sessions.EventLogger) this.target;
                    sessions.SessionEvent event = (sessions.SessionEvent) input;
                    this$02.getClass();
                    String msg = sessions.SessionEvents.SESSION_EVENT_ENCODER.encode(event);
                    Intrinsics.checkNotNullExpressionValue(msg, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
                    Log.d("EventGDTLogger", "Session Event: ".concat(msg));
                    // The encoded event is returned as UTF-8 bytes.
                    byte[] bytes = msg.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    return bytes;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException from openConnection or getResponseCode leave
            // apply unwrapped, even though apply declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 17: {
                app.connection.DatabaseReader this$0 = (app.connection.DatabaseReader) this.target;
                // This is an elapsed time, not time since the epoch: the clock's current time
                // minus metrics.startMillis. For example, 10000 minus 4000 gives 6000.
                long timeSinceEpoch = ((clock.Clock) this$0.captureCompleter).getTime() - this$0.metrics.startMillis;
                Object transaction = this$0.runTransaction(new TransactionFunction(this$0, timeSinceEpoch, 1));
                return Integer.valueOf(((Integer) transaction).intValue());
            }
            case 18: {
                scheduling.UploadScheduler this$02 = (scheduling.UploadScheduler) this.target;
                app.connection.DatabaseReader self = (app.connection.DatabaseReader) this$02.db;
                self.getClass();
                self.runTransaction(new persistence.StoreFunction(self, 0));
                return null;
            }
            case 19: {
                app.connection.DatabaseReader this$03 = (app.connection.DatabaseReader) this.target;
                this$03.getClass();
                int i = clientmetrics.DroppedEventsQuery.maxRows;
                app.config.SettingsStore settingsStore = new app.config.SettingsStore(5);
                HashMap hashMap = new HashMap();
                SQLiteDatabase db = this$03.openDatabase();
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached. If the query or its callback throws, the transaction is rolled back and
                // the exception propagates.
                db.beginTransaction();
                clientmetrics.DroppedEventsQuery droppedEventsQuery;
                try {
                    droppedEventsQuery = (clientmetrics.DroppedEventsQuery) app.connection.DatabaseReader.query(
                            db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                    new String[0]),
                            new surface.SurfaceRequestCallback(this$03, hashMap, settingsStore, 9));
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
                Iterable<events.EventRecord> iterable =
                        (Iterable<events.EventRecord>) this$04.runTransaction(new queries.StoreQuery(23));
                // Every record returned by the transaction is handed to the uploader one at a
                // time, each with the same 1 and false arguments.
                for (events.EventRecord eventRecord : iterable) {
                    ((scheduling.Uploader) eventBatch.sender).send(eventRecord, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 2: {
                wifi.NetworkListFragment this$0 = (wifi.NetworkListFragment) this.target;
                wifi.NetworkListCompanion networkListCompanion = wifi.NetworkListFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.scanForNetworks(true);
                return;
            }
            case 7: {
                selretra.FeederNameFragment this$0 = (selretra.FeederNameFragment) this.target;
                selretra.FeederNameCompanion feederNameCompanion = selretra.FeederNameFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getViewModel().submitThingName((String) this$0.thingName.getValue());
                return;
            }
            default: {
                smfonboarding.WifiScanFragment this$02 = (smfonboarding.WifiScanFragment) this.target;
                smfonboarding.WifiScanCompanion wifiScanCompanion = smfonboarding.WifiScanFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.startWifiScan(true);
                return;
            }
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 0: {
                petactivity.PetActivityDetailsFragment this$0 = (petactivity.PetActivityDetailsFragment) this.target;
                ActivityResult result2 = (ActivityResult) result;
                petactivity.PetActivityDetailsCompanion detailsCompanion = petactivity.PetActivityDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // -1 is Activity.RESULT_OK. Any other result, including a cancel, leaves the
                // screen unchanged.
                if (result2.getResultCode() == -1) {
                    Intent d = result2.getData();
                    if (d != null) {
                        PsScf3Activity psScf3Activity = (PsScf3Activity) CsdUtilsKt.getParcelableFromIntent(d,
                                "EDIT_EVENT_RESULT", PsScf3Activity.class);
                        // A missing PsScf3Activity extra is handed to onActivityMissing. Otherwise
                        // the edited activity replaces CONST_PET_ACTIVITY in the arguments before
                        // populateDetails runs. If the arguments are null, populateDetails still
                        // runs but cannot see the edit there.
                        if (psScf3Activity == null) {
                            this$0.onActivityMissing();
                        } else {
                            Bundle arguments = this$0.getArguments();
                            if (arguments != null) {
                                arguments.putParcelable("CONST_PET_ACTIVITY", psScf3Activity);
                            }
                            this$0.populateDetails();
                        }
                    }
                }
                return;
            }
            case 1: {
                ActGalriZa this$02 = (ActGalriZa) this.target;
                ActivityResult result3 = (ActivityResult) result;
                galriza.GalriZaCompanion galriZaCompanion = ActGalriZa.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // On RESULT_OK the stored listener runs if one is set. Any other result finishes
                // the activity, so backing out of the request closes this screen.
                if (result3.getResultCode() == -1) {
                    Function0 stateListener = this$02.stateListener;
                    if (stateListener != null) {
                        stateListener.invoke();
                    }
                } else {
                    this$02.finish();
                }
                return;
            }
            case 3: {
                ActSDTDashboard this$03 = (ActSDTDashboard) this.target;
                ActivityResult result4 = (ActivityResult) result;
                sdtdashboard.SdtDashboardCompanion sdtDashboardCompanion = ActSDTDashboard.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Same rule as the other location-enable results: RESULT_OK runs the pending
                // callback if present, and anything else finishes the activity.
                if (result4.getResultCode() == -1) {
                    Function0 boundDialogState = this$03.boundDialogState;
                    if (boundDialogState != null) {
                        boundDialogState.invoke();
                    }
                    logging.AppLog.tree.log("Result from location enable");
                } else {
                    this$03.finish();
                }
                return;
            }
            case 4: {
                ActSDTOnBoarding this$04 = (ActSDTOnBoarding) this.target;
                ActivityResult result5 = (ActivityResult) result;
                sdtonboarding.SdtOnboardingCompanion sdtOnboardingCompanion = ActSDTOnBoarding.Companion;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // RESULT_OK runs pendingAction if set. Any other result finishes the onboarding
                // activity.
                if (result5.getResultCode() == -1) {
                    Function0 pendingAction = this$04.pendingAction;
                    if (pendingAction != null) {
                        pendingAction.invoke();
                    }
                    logging.AppLog.tree.log("Result from location enable");
                } else {
                    this$04.finish();
                }
                return;
            }
            case 5: {
                ActSmfDashboard this$05 = (ActSmfDashboard) this.target;
                ActivityResult result6 = (ActivityResult) result;
                app.fragment.hilt.SmfDashboardCompanion smfDashboardCompanion = ActSmfDashboard.Companion;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                if (result6.getResultCode() == -1) {
                    // overridePreferences takes precedence over sharedPreferences. If neither is
                    // set, an uninitialized-property exception is thrown.
                    SharedPreferences sharedPreferences = app.prefs.AppPreferences.encryptedPreferences;
                    if (sharedPreferences == null) {
                        sharedPreferences = app.prefs.AppPreferences.sharedPreferences;
                        if (sharedPreferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                    }
                    // The dialog is shown at most once per preference store. Once the flag is set,
                    // later OK results return here.
                    if (sharedPreferences.getBoolean("PREF_IS_REPLENISHMENT_DIALOG_SHOWN", false)) {
                        return;
                    }
                    app.base2.BaseMqttActivity.logAnalyticsEvent(this$05, "smf_drs_ad_dialog");
                    SharedPreferences sharedPreferences2 = app.prefs.AppPreferences.encryptedPreferences;
                    if (sharedPreferences2 == null) {
                        sharedPreferences2 = app.prefs.AppPreferences.sharedPreferences;
                        if (sharedPreferences2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                    }
                    // The flag is written before the dialog is built and shown, so a failure while
                    // building the dialog still counts as shown. apply writes to disk
                    // asynchronously.
                    SharedPreferences.Editor edit = sharedPreferences2.edit();
                    Intrinsics.checkNotNull(edit);
                    edit.putBoolean("PREF_IS_REPLENISHMENT_DIALOG_SHOWN", true);
                    edit.apply();
                    app.dialog.PsIconTitleDialogView psIconTitleDialogView = new app.dialog.PsIconTitleDialogView(this$05);
                    View clContainer = psIconTitleDialogView.getBinding().content;
                    Intrinsics.checkNotNullExpressionValue(clContainer, "clContainer");
                    int paddingTop = clContainer.getPaddingTop();
                    int dimensionPixelOffset = this$05.getResources().getDimensionPixelOffset(R.dimen.dim_32dp);
                    View clContainer2 = psIconTitleDialogView.getBinding().content;
                    Intrinsics.checkNotNullExpressionValue(clContainer2, "clContainer");
                    int paddingBottom = clContainer2.getPaddingBottom();
                    int dimensionPixelOffset2 = this$05.getResources().getDimensionPixelOffset(R.dimen.dim_32dp);
                    View clContainer3 = psIconTitleDialogView.getBinding().content;
                    Intrinsics.checkNotNullExpressionValue(clContainer3, "clContainer");
                    // setPadding takes left, top, right, bottom. Only the horizontal padding
                    // changes to 32dp on each side, and the existing top and bottom are kept.
                    clContainer3.setPadding(dimensionPixelOffset2, paddingTop, dimensionPixelOffset, paddingBottom);
                    int dimensionPixelOffset3 = this$05.getResources().getDimensionPixelOffset(R.dimen.dim_48dp);
                    int dimensionPixelOffset4 = this$05.getResources().getDimensionPixelOffset(R.dimen.dim_48dp);
                    View mcvContainer = psIconTitleDialogView.getBinding().card;
                    Intrinsics.checkNotNullExpressionValue(mcvContainer, "mcvContainer");
                    ViewGroup.LayoutParams layoutParams = mcvContainer.getLayoutParams();
                    // The margins are adjusted only when the card's layout params are
                    // RelativeLayout params. Any other type is skipped without error.
                    if (!(layoutParams instanceof RelativeLayout.LayoutParams)) {
                        layoutParams = null;
                    }
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) layoutParams;
                    if (layoutParams2 != null) {
                        layoutParams2.topMargin = 0;
                        layoutParams2.bottomMargin = 0;
                        layoutParams2.setMarginStart(dimensionPixelOffset4);
                        layoutParams2.setMarginEnd(dimensionPixelOffset3);
                    }
                    ViewGroup.LayoutParams layoutParams3 = psIconTitleDialogView.getTitleView().getLayoutParams();
                    // The title's margins are cleared only when its params are
                    // ConstrainedLayoutParams. Any other type is left as it is.
                    if (!(layoutParams3 instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams)) {
                        layoutParams3 = null;
                    }
                    ViewGroup.MarginLayoutParams constrainedLayoutParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) layoutParams3;
                    if (constrainedLayoutParams != null) {
                        constrainedLayoutParams.topMargin = 0;
                        constrainedLayoutParams.bottomMargin = 0;
                        constrainedLayoutParams.setMarginStart(0);
                        constrainedLayoutParams.setMarginEnd(0);
                    }
                    int dimensionPixelOffset5 = this$05.getResources().getDimensionPixelOffset(R.dimen.dim_48dp);
                    View btnFirst = psIconTitleDialogView.getBinding().confirmButton;
                    Intrinsics.checkNotNullExpressionValue(btnFirst, "btnFirst");
                    ViewGroup.LayoutParams layoutParams4 = btnFirst.getLayoutParams();
                    ViewGroup.MarginLayoutParams constrainedLayoutParams2 = layoutParams4 instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                            ? (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) layoutParams4
                            : null;
                    // The first button gets a 48dp top margin and no other margins, again only for
                    // ConstrainedLayoutParams.
                    if (constrainedLayoutParams2 != null) {
                        constrainedLayoutParams2.topMargin = dimensionPixelOffset5;
                        constrainedLayoutParams2.bottomMargin = 0;
                        constrainedLayoutParams2.setMarginStart(0);
                        constrainedLayoutParams2.setMarginEnd(0);
                    }
                    String string = this$05.getString(R.string.dashboard_flow_ad_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = this$05.getString(R.string.dashboard_flow_ad_message);
                    String string3 = this$05.getString(R.string.ios_go_to_settings_text);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    app.dialog.PsIconTitleDialogView.bindContent$default(psIconTitleDialogView,
                            R.drawable.ic_smf_auto_replenishment, false, string, null, string2, null, string3,
                            this$05.getString(R.string.ios_not_now_text), null, 298);
                    psIconTitleDialogView.setFirstButtonClickListener(new app.fragment.hilt.SmfDashboardLambda(this$05, 3));
                    psIconTitleDialogView.setSecondButtonClickListener(new app.fragment.hilt.SmfDashboardLambda(this$05, 4));
                    psIconTitleDialogView.showDialog(true, true).show();
                    return;
                }
                return;
            }
            case 6: {
                app.fragment.hilt.SelreTraFragment this$06 = (app.fragment.hilt.SelreTraFragment) this.target;
                ActivityResult result7 = (ActivityResult) result;
                app.fragment.hilt.FragmentCompanion fragmentCompanion = app.fragment.hilt.SelreTraFragment.Companion;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                // The schedule is observed again only on RESULT_OK. A cancel does nothing.
                if (result7.getResultCode() == -1) {
                    this$06.observeSchedule();
                }
                return;
            }
            case 8: {
                ActSmfOnboarding this$07 = (ActSmfOnboarding) this.target;
                ActivityResult result8 = (ActivityResult) result;
                app.selretra.onboarding.SmfOnboardingIntents smfOnboardingIntents = ActSmfOnboarding.Companion;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // RESULT_OK runs config if set. Any other result finishes the activity.
                if (result8.getResultCode() == -1) {
                    Function0 config = this$07.config;
                    if (config != null) {
                        config.invoke();
                    }
                    logging.AppLog.tree.log("Result from location enable");
                } else {
                    this$07.finish();
                }
                return;
            }
            default: {
                ActAlexaLinkingAccount this$08 = (ActAlexaLinkingAccount) this.target;
                ActivityResult result9 = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                // Polling starts only on RESULT_OK.
                if (result9.getResultCode() == -1) {
                    this$08.startPolling();
                }
                return;
            }
        }
    }

    @Override
    public final void onBondStateChanged(BluetoothDevice device, int status) {
        ble2.BleManager this$0 = (ble2.BleManager) this.target;
        int companionState = ble2.BleManager.defaultFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(device, "device");
        // Nothing is logged unless logEnabled is set. The status is included in the message as
        // it is.
        if (this$0.logEnabled) {
            Log.w("SDTBLE", "Battery Level characteristic not found, device " + device + ", status: " + status);
        }
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            Callable computation = (Callable) this.target;
            Object sentinel = room.QueryResults.sentinel;
            try {
                // Only EmptyResultException is delivered through the emitter. Any other exception
                // from the callable leaves subscribe through sneakyThrow instead.
                Object value = computation.call();
                ((rxsingle.SingleEmitterAdapter) emitter).onSuccess(value);
            } catch (app.error.EmptyResultException emptyResult) {
                ((rxsingle.SingleEmitterAdapter) emitter).onError(emptyResult);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void publish(com.google.firebase.events.Event event) {
        com.google.firebase.events.Publisher sink = (com.google.firebase.events.Publisher) this.target;
        support.EventRegistry eventRegistry = support.EventRegistryHolder.registry;
        // The event is passed straight to the wrapped sink, unchanged.
        sink.publish(event);
    }

    @Override
    public final void handle(com.google.firebase.inject.Provider provider) {
        switch (this.kind) {
            case 24: {
                crashlytics.NativeComponentHolder this$0 = (crashlytics.NativeComponentHolder) this.target;
                this$0.getClass();
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                // The provided native component is stored in componentRef, replacing any value
                // held there before.
                this$0.componentRef.set((crashlytics.NativeComponent) provider.get());
                return;
            }
            default:
                app.util.PetUtils.reportUnavailable(provider.get());
                throw null;
        }
    }

    @Override
    public final String attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        // The returned string is only a label for the future. Cases that store the completer leave
        // completing the future to the target.
        switch (this.kind) {
            case 0: {
                AccountRepository this$0 = (AccountRepository) this.target;
                this$0.getClass();
                sessionconfig.SessionConfigUpdate sessionConfigUpdate =
                        new sessionconfig.SessionConfigUpdate(2, this$0, completer);
                // The completer travels with the update task, so the future completes on the
                // executor and not on the calling thread.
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
                this$05.completer = completer;
                return "WaitForRepeatingRequestStart[" + this$05 + "]";
            }
            case 8: {
                pending.PendingFuture this$06 = (pending.PendingFuture) this.target;
                // The false argument goes to propagate along with the target, the completer and
                // the executor.
                concurrency.FuturePropagation.propagate(false, this$06, completer, com.bumptech.glide.d_2.k());
                return "nonCancellationPropagating[" + this$06 + "]";
            }
            case 9: {
                surface.SettableResult this$07 = (surface.SettableResult) this.target;
                this$07.completer = completer;
                return "SettableFuture hashCode: " + this$07.hashCode();
            }
            default:
                ((surface.SurfaceOutput) this.target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
        }
    }

    @Override
    public final boolean onCommitContent(androidx.core.view.inputmethod.InputContentInfoCompat inputContentInfo, int flags, Bundle bundle) {
        androidx.core.view.ContentInfoCompat.Builder clipDataBuilderApi31;
        View this$0 = (View) this.target;
        // On API 25 and above, bit 1 of flags asks for read permission on the content URI. If that
        // request fails, nothing is inserted and false is returned.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContentInfo.unwrap();
            // The caller's bundle is copied rather than modified. A null bundle becomes a new
            // empty one before the content info is added to it.
            Bundle bundle2 = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
            bundle = bundle2;
        }
        ClipData clipData = new ClipData(inputContentInfo.getDescription(),
                new ClipData.Item(inputContentInfo.getContentUri()));
        // ContentInfoCompat.Builder builds through the platform-backed builder on API 31 and above
        // and the compat builder below. Both get the same clip and source value.
        if (Build.VERSION.SDK_INT >= 31) {
            clipDataBuilderApi31 = new androidx.core.view.ContentInfoCompat.Builder(clipData, 2);
        } else {
            clipDataBuilderApi31 = new androidx.core.view.ContentInfoCompat.Builder(clipData, 2);
        }
        clipDataBuilderApi31.setLinkUri(inputContentInfo.getLinkUri());
        clipDataBuilderApi31.setExtras(bundle);
        // performReceiveContent returns whatever content was not consumed. Null means all of it
        // was taken, which is reported as true. Any remainder reports false.
        if (androidx.core.view.ViewCompat.performReceiveContent(this$0, clipDataBuilderApi31.build()) == null) {
            return true;
        }
        return false;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        Function2 tmp0 = (Function2) this.target;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        // requestKey must be non-null, but the result bundle is passed on without a null check.
        Intrinsics.checkNotNullParameter(requestKey, "p0");
        tmp0.invoke(requestKey, result);
    }

    // Rethrows a checked exception from a method whose interface does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the return type is RuntimeException, callers can write throw sneakyThrow(...)
        // and the compiler treats that path as ending, although this method never actually
        // returns.
        throw (T) thrown;
    }
}
