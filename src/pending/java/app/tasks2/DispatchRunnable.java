package app.tasks2;

import app.db.room.InvalidationObserver;
import app.db.room.RoomDatabaseBase;
import app.db.room.TableInvalidationTracker;
import app.db.room.TrackedObserver;
import app.functional.NullaryFunction;
import app.functional.UnaryFunction;
import app.logging.LogHub;
import app.lte.dashboard2.LteHomeFragment;
import app.lte.dashboard2.MultiActionLambda;
import app.lte.subscription.LteSubscriptionWebviewFragment;
import app.schedule.ui.HeightAnimatorListener;
import app.sdt.onboarding.ConnectCollarFragment;
import app.ui.binding.CameraPreviewBinding;
import app.ui.binding.DeviceCardBinding;
import app.ui.binding.ProfileEditBinding;
import net.rensatix.platform.databinding.FragLteSubscriptionWebviewBinding;
import app.util3.ScannerLoggers;
import app.util3.ViewExtensionsKt;
import ble.callback.BleConnection;
import ble.session.BleSessions;
import ble2.BleManager;
import ble2.DeviceState;
import ble2.IndicationCallback;
import ble2.ManagerBase;

import adapters.KindCallback;
import analysis.AnalysisBuilder;
import barcode.ScannerOptions;
import blecallbacks.BleAction;
import blecallbacks.BondStateListener;
import blecommands.CommandPayloads;
import blerequests.ActionProcessor;
import ble3.BleEvent;
import blerequests.BleTask;
import blerequests.BondEvent;
import blerequests.RequestType;
import blerequests.ValueChangedCallback;
import capture.AnalysisUseCase;
import capture.CameraChooser;
import capture.LogTags;
import capture.PreviewBuilder;
import androidx.camera.core.Preview;
import completion.ResultCompleter;
import components.LazyOptionalProvider;
import components.LazyValueSet;
import concurrent.ObservableFuture;
import constraints.StateTracker;
import controllers.ConstraintListener;
import foreground.ForegroundTask;
import futures.CancellationMarker;
import futures.CompletableResult;
import inject.ProviderHandler;
import inject.ValueProvider;
import loading.CallableTask;
import mlcontext.ComponentContext;
import profile.AsyncHandlers;
import resolvable.PendingResult;
import results.RetryResult;
import runtime.DefaultTransport;
import runtime.DeliveryContext;
import runtime.RuntimeRegistry;
import scanner.BarcodeDetector;
import scanner.ScannerFactory;
import scanner.ScannerModules;
import scanning.FrameAnalyzer;
import signals.TaskCompletion;
import tasks.KindRunnable;
import tasks.QueuedExecutor;
import telemetry.EventLogger;
import threads.PriorityThreadFactory;
import threads.ScheduledResult;
import transport.DeliveryPriority;
import transport.EventTransport;
import work.WorkRunner;

import android.animation.ValueAnimator;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.camera.core.impl.K_2;
import androidx.camera.core.impl.O_2;
import androidx.camera.core.impl.Z_2;
import androidx.camera.core.impl.a0_2;
import androidx.camera.lifecycle.d_2;
import androidx.lifecycle.DispatchQueue;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.mlkit.vision.barcode.internal.zzh;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import net.rensatix.platform.viewmodels.fenbeno.PsSDTProductViewModel;
import net.rensatix.platform.views.rensatix.scanqr.ActScanQr;

/* Runs one of several small deferred tasks, chosen by kind, on two captured values. */
public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run(). Kinds 0, 13 and 27 and any unlisted value fall to the default
     * branch, which needs first to be an ActionProcessor.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        try {
            // Each case casts first and second to its own types. A mismatched kind therefore fails
            // with ClassCastException, which is passed on by the outer catch.
            switch (this.kind) {
                case 1: {
                    String str = (String) this.first;
                    FragmentViolation violation = (FragmentViolation) this.second;
                    Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str, violation);
                    // The violation is logged before it is thrown. It leaves run() as it is,
                    // without wrapping.
                    throw violation;
                }
                case 2: {
                    DispatchQueue dispatchQueue = (DispatchQueue) this.first;
                    Runnable runnable = (Runnable) this.second;
                    // Draining runs only after a successful offer. A full queue throws instead of
                    // dropping the runnable.
                    if (dispatchQueue.queue.offer(runnable)) {
                        dispatchQueue.drainQueue();
                        return;
                    }
                    throw new IllegalStateException("cannot enqueue any more runnables".toString());
                }
                case 3: {
                    Context context = (Context) this.second;
                    // From API 28 an async handler is created on the main looper. Older versions
                    // get a plain main-looper handler.
                    Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                    // nextInt(1000) returns 0..999, so the post runs 5000..5999 ms later. For
                    // example, 437 gives a 5437 ms delay.
                    int nextInt = new Random().nextInt(Math.max(1000, 1));
                    handler.postDelayed(new KindRunnable(context, 1), (long) (nextInt + 5000));
                    return;
                }
                case 4: {
                    RoomDatabaseBase roomDatabaseBase = (RoomDatabaseBase) this.first;
                    String[] strArr = (String[]) this.second;
                    TableInvalidationTracker invalidationTracker = roomDatabaseBase.invalidationTracker;
                    // Every observer gets the same copy of the table names, not the caller's
                    // array.
                    String[] copyOf = Arrays.copyOf(strArr, strArr.length);
                    // The map is walked under its own lock so observers cannot be added or removed
                    // mid-iteration. Observers reporting isRemote() are skipped.
                    synchronized (invalidationTracker.observerMap) {
                        Iterator iterator = invalidationTracker.observerMap.iterator();
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            InvalidationObserver invalidationObserver = (InvalidationObserver) entry.getKey();
                            TrackedObserver trackedObserver = (TrackedObserver) entry.getValue();
                            if (!invalidationObserver.isRemote()) {
                                trackedObserver.notifyTables(copyOf);
                            }
                        }
                    }
                    return;
                }
                case 5: {
                    Runnable command = (Runnable) this.first;
                    QueuedExecutor executor = (QueuedExecutor) this.second;
                    try {
                        command.run();
                    } finally {
                        executor.scheduleNext();
                    }
                    return;
                }
                case 6: {
                    WorkRunner workRunner = (WorkRunner) this.first;
                    Future future = (ObservableFuture) this.second;
                    // Cancellation moves one way only. If the runner's result already holds the
                    // cancel marker, the observed future is cancelled with interruption. Otherwise
                    // nothing happens.
                    if (workRunner.resultFuture.value instanceof CancellationMarker) {
                        future.cancel(true);
                    }
                    return;
                }
                case 7: {
                    List list = (List) this.first;
                    StateTracker tracker = (StateTracker) this.second;
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ConstraintListener listener = (ConstraintListener) it.next();
                        // currentValue is stored before the callback fires, so each listener sees
                        // the same tracker state it was just given.
                        Object state = listener.currentValue = tracker.currentState;
                        listener.updateCallback(listener.callback, state);
                    }
                    return;
                }
                case 8: {
                    ForegroundTask foregroundTask = (ForegroundTask) this.first;
                    CompletableResult completableResult = (CompletableResult) this.second;
                    // A cancelled foreground task cancels the result. Otherwise the result follows
                    // the future returned by worker.a().
                    if (foregroundTask.future.value instanceof CancellationMarker) {
                        completableResult.cancel(true);
                        return;
                    } else {
                        completableResult.setFuture(foregroundTask.worker.a());
                        return;
                    }
                }
                case 9: {
                    ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.first;
                    ObservableFuture innerFuture = (ObservableFuture) this.second;
                    // The check of h0 and the completion of i0 happen under the g0 lock. When h0
                    // is set, i0 completes with a RetryResult and innerFuture is ignored.
                    synchronized (constraintTrackingWorker.g0) {
                        if (constraintTrackingWorker.h0) {
                            CompletableResult completableResult = constraintTrackingWorker.i0;
                            completableResult.set(new RetryResult());
                        } else {
                            constraintTrackingWorker.i0.setFuture(innerFuture);
                        }
                    }
                    return;
                }
                case 10: {
                    JobService jobService = (JobInfoSchedulerService) this.first;
                    JobParameters jobParameters = (JobParameters) this.second;
                    // false tells JobScheduler not to reschedule this job.
                    jobService.jobFinished(jobParameters, false);
                    return;
                }
                case 11: {
                    LazyOptionalProvider optionalProvider = (LazyOptionalProvider) this.first;
                    ValueProvider valueProvider = (ValueProvider) this.second;
                    // A second call fails here, before the lock is taken.
                    if (optionalProvider.delegate != LazyOptionalProvider.NOT_PROVIDED) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    ProviderHandler handler;
                    // The handler is taken and cleared, and the delegate installed, under one
                    // lock. The handler then runs outside that lock with the new provider.
                    synchronized (optionalProvider) {
                        handler = optionalProvider.handler;
                        optionalProvider.handler = null;
                        optionalProvider.delegate = valueProvider;
                    }
                    handler.handle(valueProvider);
                    return;
                }
                case 12: {
                    LazyValueSet valueSet = (LazyValueSet) this.first;
                    ValueProvider valueProvider = (ValueProvider) this.second;
                    synchronized (valueSet) {
                        // While values is still null, providers are kept for later. Once values
                        // exists, each provider is resolved at once and its value added.
                        if (valueSet.values == null) {
                            valueSet.providers.add(valueProvider);
                        } else {
                            valueSet.values.add(valueProvider.get());
                        }
                    }
                    return;
                }
                case 14: {
                    PriorityThreadFactory threadFactory = (PriorityThreadFactory) this.first;
                    Runnable runnable = (Runnable) this.second;
                    // Priority and StrictMode policy are applied to the thread running this task,
                    // before the wrapped runnable starts. A null policy leaves the thread's
                    // current policy in place.
                    android.os.Process.setThreadPriority(threadFactory.priority);
                    StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                    if (threadPolicy != null) {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    runnable.run();
                    return;
                }
                case 15: {
                    Callable callable = (Callable) this.first;
                    ResultCompleter completer = (ResultCompleter) this.second;
                    // Any Exception from call() completes the result exceptionally. Errors are not
                    // caught here and leave through the outer rethrow.
                    try {
                        Object call = callable.call();
                        PendingResult pendingResult = (ScheduledResult) completer.target;
                        pendingResult.set(call);
                    } catch (Exception e) {
                        PendingResult pendingResult = (ScheduledResult) completer.target;
                        pendingResult.setException(e);
                    }
                    return;
                }
                case 16: {
                    EventLogger eventLogger = (EventLogger) this.first;
                    CountDownLatch countDownLatch = (CountDownLatch) this.second;
                    try {
                        EventTransport transport = eventLogger.transport;
                        DeliveryPriority priority = DeliveryPriority.HIGHEST;
                        if (transport instanceof DefaultTransport) {
                            DeliveryContext deliveryContext = ((DefaultTransport) transport).transportContext.withPriority(priority);
                            // An upload is forced only for DefaultTransport, at HIGHEST priority.
                            // Any other transport just logs a warning, and only when WARN is
                            // loggable for the tag.
                            RuntimeRegistry.getInstance().uploader.upload(deliveryContext, 1);
                        } else {
                            String tag = LogTags.tagFor("ForcedSender");
                            if (Log.isLoggable(tag, 5)) {
                                Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                            }
                        }
                    } catch (SQLException unused) {
                        // A failed forced upload is ignored; the latch is released either way.
                    }
                    // A waiter on the latch is released whether the upload ran, was skipped or
                    // raised SQLException.
                    countDownLatch.countDown();
                    return;
                }
                case 17: {
                    // Only second is used in this case.
                    Intent intent = (Intent) this.second;
                    g0_2.a(intent);
                    return;
                }
                case 18: {
                    CallableTask callableTask = (CallableTask) this.first;
                    TaskCompletion taskCompletion = (TaskCompletion) this.second;
                    try {
                        // A compute() failure goes to the completion instead of escaping run().
                        taskCompletion.setResult(callableTask.compute());
                    } catch (Exception e) {
                        taskCompletion.setException(e);
                    }
                    return;
                }
                case 19: {
                    PsSDTProductViewModel psSDTProductViewModel = (PsSDTProductViewModel) this.first;
                    UnaryFunction completion = (UnaryFunction) this.second;
                    // The flag is set before the completion runs, and the completion is invoked
                    // with null.
                    psSDTProductViewModel.migrated = true;
                    completion.invoke(null);
                    return;
                }
                case 20: {
                    DeviceCardBinding deviceCardBinding = (DeviceCardBinding) this.second;
                    View boundaryTips = deviceCardBinding.llBottomSheetBoundaryTips;
                    // The width is held exactly at its current value and the height left
                    // unspecified. getMeasuredHeight() is then the height the content wants.
                    boundaryTips.measure(View.MeasureSpec.makeMeasureSpec(boundaryTips.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
                    int measuredHeight = boundaryTips.getMeasuredHeight();
                    int height = boundaryTips.getHeight();
                    // Animates over 300 ms from the current height to the measured one. For
                    // example, 0 to 180 grows the view open.
                    ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{height, measuredHeight});
                    ofInt.setDuration(300);
                    ofInt.addUpdateListener(new HeightAnimatorListener(boundaryTips, 2));
                    ofInt.start();
                    return;
                }
                case 21: {
                    ProfileEditBinding profileEditBinding = (ProfileEditBinding) this.first;
                    LinearLayout linearLayout = profileEditBinding.llMessageContainer;
                    // The message container and shimmer fade out while the results and list fade
                    // in.
                    ViewExtensionsKt.fadeOutGone(linearLayout);
                    linearLayout = profileEditBinding.llSearchResults;
                    ViewExtensionsKt.fadeInWithDefaults(linearLayout, false, false, 3);
                    RecyclerView recyclerView = profileEditBinding.rvPlaces;
                    ViewExtensionsKt.fadeInWithDefaults(recyclerView, false, false, 3);
                    ShimmerFrameLayout shimmerFrameLayout = profileEditBinding.shimmer;
                    shimmerFrameLayout.b();
                    ViewExtensionsKt.fadeOutGone(shimmerFrameLayout);
                    return;
                }
                case 22: {
                    LteHomeFragment lteHomeFragment = (LteHomeFragment) this.first;
                    NullaryFunction callback = (NullaryFunction) this.second;
                    // Nothing happens unless S() returns true. The callback is optional and runs
                    // only after the sheet state is updated.
                    if (lteHomeFragment.S()) {
                        BottomSheetBehavior bottomSheetBehavior = lteHomeFragment.bottomSheetBehavior;
                        if (bottomSheetBehavior != null) {
                            bottomSheetBehavior.M(5);
                        }
                        lteHomeFragment.updateBottomSheetState();
                        if (callback != null) {
                            callback.invoke();
                        }
                    }
                    return;
                }
                case 23: {
                    LteSubscriptionWebviewFragment lteSubscriptionWebviewFragment = (LteSubscriptionWebviewFragment) this.first;
                    FragLteSubscriptionWebviewBinding subscriptionBinding = (FragLteSubscriptionWebviewBinding) this.second;
                    // The URL loads only when S() returns true.
                    if (lteSubscriptionWebviewFragment.S()) {
                        subscriptionBinding.webView.loadUrl((String) lteSubscriptionWebviewFragment.urlArgument.getValue());
                    }
                    return;
                }
                case 24: {
                    LteSubscriptionWebviewFragment lteSubscriptionWebviewFragment2 = (LteSubscriptionWebviewFragment) this.first;
                    String str3 = (String) this.second;
                    lteSubscriptionWebviewFragment2.getBinding().webView.loadUrl(str3);
                    return;
                }
                case 25: {
                    ActScanQr actScanQr = (ActScanQr) this.first;
                    Future future2 = (ObservableFuture) this.second;
                    // Future.get() blocks until the camera provider is ready. The provider is
                    // stored before any use case is built.
                    actScanQr.cameraProvider = (d_2) future2.get();
                    PreviewBuilder previewBuilder = new PreviewBuilder(1);
                    a0_2 previewConfig = new a0_2(Z_2.a(previewBuilder.config));
                    O_2.e(previewConfig);
                    Preview preview = new Preview(previewConfig);
                    preview.surfaceProviderExecutor = Preview.DEFAULT_EXECUTOR;
                    preview.setSurfaceProvider(((CameraPreviewBinding) actScanQr.bindingDelegate.getValue()).previewView.getSurfaceProvider());
                    CameraChooser cameraChooser = CameraChooser.DEFAULT_BACK_CAMERA;
                    ScannerOptions scannerOptions = new ScannerOptions(256, false, null);
                    ScannerFactory scannerFactory = (ScannerFactory) ComponentContext.getInstance().get(ScannerFactory.class);
                    // The logging component name depends on ScannerModules.isBundled(). The Play
                    // services name is used when it is not bundled.
                    zzh barcodeScanner = new zzh(scannerOptions, (BarcodeDetector) scannerFactory.detectorCache.get(scannerOptions),
                            (Executor) scannerFactory.executorSelector.executorProvider.get(),
                            ScannerLoggers.forComponent(true != ScannerModules.isBundled() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning"));
                    AnalysisBuilder analysisBuilder = new AnalysisBuilder(1);
                    K_2 analysisConfig = new K_2(Z_2.a(analysisBuilder.config));
                    O_2.e(analysisConfig);
                    AnalysisUseCase analysis = new AnalysisUseCase(analysisConfig);
                    ExecutorService executorService = actScanQr.cameraExecutor;
                    FrameAnalyzer frameAnalyzer = new FrameAnalyzer(10, actScanQr, barcodeScanner);
                    // Under the analysis lock, notifyActive() fires only when no analyzer was
                    // subscribed before. Replacing an analyzer does not notify again.
                    synchronized (analysis.analysisLock) {
                        analysis.imageAnalyzer.setAnalyzer(executorService, new KindCallback(6, frameAnalyzer));
                        if (analysis.subscribedAnalyzer == null) {
                            analysis.notifyActive();
                        }
                        analysis.subscribedAnalyzer = frameAnalyzer;
                    }
                    // c() runs before a(...) with the preview and analysis use cases. Any
                    // exception from either is logged, not rethrown.
                    try {
                        d_2 cameraProvider = actScanQr.cameraProvider;
                        if (cameraProvider != null) {
                            cameraProvider.c();
                        }
                        d_2 boundProvider = actScanQr.cameraProvider;
                        if (boundProvider != null) {
                            boundProvider.a(actScanQr, cameraChooser, preview, analysis);
                        }
                    } catch (Exception e3) {
                        LogHub.ROOT.log(e3);
                    }
                    return;
                }
                case 26: {
                    ConnectCollarFragment connectCollarFragment = (ConnectCollarFragment) this.first;
                    BluetoothDevice bluetoothDevice2 = (BluetoothDevice) this.second;
                    BleConnection bleConnection = BleSessions.INSTANCE.connection;
                    // Each missing piece ends the task quietly: connection, manager, command
                    // characteristic or data characteristic. Warnings are logged only in debug.
                    if (bleConnection != null) {
                        MultiActionLambda onIndication = new MultiActionLambda(8, connectCollarFragment, bluetoothDevice2);
                        DeviceState deviceState = bleConnection.deviceState;
                        BleManager bleManager = deviceState.manager;
                        if (bleManager != null) {
                            MultiActionLambda indicationHandler = new MultiActionLambda(onIndication, deviceState);
                            BluetoothGattCharacteristic commandCharacteristic = bleManager.commandCharacteristic;
                            if (commandCharacteristic == null) {
                                if (bleManager.debug) {
                                    Log.w("SDTBLE", "the command characteristic is null");
                                }
                            } else {
                                BluetoothGattCharacteristic dataCharacteristic = bleManager.dataCharacteristic;
                                if (dataCharacteristic == null) {
                                    if (bleManager.debug) {
                                        Log.w("SDTBLE", "the data characteristic is null");
                                    }
                                } else {
                                    ManagerBase managerBase = bleManager.base;
                                    HashMap valueCallbacks = managerBase.valueCallbacks;
                                    // One ValueChangedCallback is kept per characteristic and
                                    // reused. Its handler is replaced on every run, so only the
                                    // latest indication handler is called.
                                    ValueChangedCallback valueChangedCallback = (ValueChangedCallback) valueCallbacks.get(dataCharacteristic);
                                    if (valueChangedCallback == null) {
                                        valueChangedCallback = new ValueChangedCallback(managerBase);
                                        valueCallbacks.put(dataCharacteristic, valueChangedCallback);
                                    }
                                    valueChangedCallback.handler = new IndicationCallback(bleManager, indicationHandler, dataCharacteristic);
                                    // Enabling indications is queued ahead of the command write,
                                    // so indications are on before the command goes out.
                                    new BleTask(RequestType.ENABLE_INDICATIONS, dataCharacteristic).enqueueOn(managerBase);
                                    bleManager.write(commandCharacteristic, CommandPayloads.PRIMARY).enqueue();
                                }
                            }
                        }
                    }
                    return;
                }
                case 28: {
                    BleEvent bleEvent = (BleEvent) this.first;
                    BondStateListener bondStateListener = (BondStateListener) this.second;
                    // The event must be a BondEvent and the listener a DeviceState, or the casts
                    // throw.
                    BondEvent bondEvent = (BondEvent) bleEvent;
                    int type = bondEvent.type;
                    BluetoothDevice bluetoothDevice = bondEvent.device;
                    // Only types 15 and 17 get their own messages. Every other type is logged as
                    // bonded.
                    switch (type) {
                        case 15: {
                            DeviceState deviceState = (DeviceState) bondStateListener;
                            if (deviceState.debug) {
                                Log.i(DeviceState.tag, "Device (" + bluetoothDevice + ") bond failed ");
                            }
                            break;
                        }
                        case 17: {
                            DeviceState deviceState = (DeviceState) bondStateListener;
                            if (deviceState.debug) {
                                Log.i(DeviceState.tag, "Device (" + bluetoothDevice + ") bonding required");
                            }
                            break;
                        }
                        default: {
                            DeviceState deviceState = (DeviceState) bondStateListener;
                            if (deviceState.debug) {
                                Log.i(DeviceState.tag, "Device (" + bluetoothDevice + ") bonded");
                            }
                            break;
                        }
                    }
                    return;
                }
                default:
                    ((ActionProcessor) this.first).process((BleAction) this.second);
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /* Rethrows any throwable, checked or not, without wrapping it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
