/*
 * Runs one of many small deferred tasks chosen by an integer kind, with its operands held in two
 * untyped fields. The constructor only stores the kind and the operands. run() switches on the
 * kind, casts first and second to the pair of types that kind expects and performs the task, so a
 * kind paired with operands of other types fails with ClassCastException when run, not when built.
 * The tasks range from queue hand-offs and observer notification to completing futures, setting
 * thread priority and logging. Any kind without its own case falls to the default branch, which
 * treats the operands as a processor and an action.
 */
package app.tasks2;

import app.db.room.InvalidationObserver;
import app.db.room.RoomDatabaseBase;
import app.db.room.TableInvalidationTracker;
import app.db.room.TrackedObserver;
import capture.LogTags;
import completion.ResultCompleter;
import components.LazyOptionalProvider;
import components.LazyValueSet;
import constraints.StateTracker;
import controllers.ConstraintListener;
import foreground.ForegroundTask;
import futures.CancellationMarker;
import futures.CompletableResult;
import inject.ProviderHandler;
import inject.ValueProvider;
import loading.CallableTask;
import profile.AsyncHandlers;
import resolvable.PendingResult;
import results.RetryResult;
import runtime.DefaultTransport;
import runtime.DeliveryContext;
import runtime.RuntimeRegistry;
import signals.TaskCompletion;
import tasks.KindRunnable;
import tasks.QueuedExecutor;
import telemetry.EventLogger;
import threads.PriorityThreadFactory;
import threads.ScheduledResult;
import transport.DeliveryPriority;
import transport.EventTransport;
import work.WorkRunner;
import com.google.android.gms.internal.measurement.g0_2;

import blecallbacks.BleAction;
import blecallbacks.BondStateListener;
import blerequests.ActionProcessor;
import ble3.BleEvent;
import blerequests.BondEvent;
import android.bluetooth.BluetoothDevice;
import ble2.DeviceState;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.database.SQLException;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import androidx.lifecycle.DispatchQueue;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

/**
 * Library code moved word for word out of DispatchRunnable: kinds 1-18 are lambdas of AndroidX
 * (fragment strict mode, lifecycle, Room, WorkManager, profile installer) and of Firebase / Play
 * services (components, datatransport, measurement, tasks). No file of the app builds these kinds;
 * the libraries run their own copies. Not compiled. Also kind 28 (the BLE library's bond-state log)
 * and the default branch (kinds 0, 13 and 27: the BLE library's request processor).
 */
final class DispatchRunnableCopies {
    /**
     * Selects the case in run(); it is fixed at construction, so one instance always performs the
     * same task.
     */
    public final int kind;
    /**
     * Operand whose type depends on kind; kinds 3 and 17 never read it.
     */
    public final Object first;
    /**
     * Second operand, also typed by kind; in the default branch it is the action handed to the
     * processor held in first.
     */
    public final Object second;

    DispatchRunnableCopies(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Exceptions from the work, such as the violation in kind 1 or a failing command in kind 5,
     * leave run() unless the case itself catches them.
     */
    public final void run() throws Throwable {
            switch (this.kind) {
                case 1: {
                    String str = (String) this.first;
                    FragmentViolation violation = (FragmentViolation) this.second;
                    // The violation is logged and then thrown out of run(), so this kind ends with
                    // that exception every time.
                    Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str, violation);
                    throw violation;
                }
                case 2: {
                    DispatchQueue dispatchQueue = (DispatchQueue) this.first;
                    Runnable runnable = (Runnable) this.second;
                    // offer returns false instead of blocking when the queue cannot take another
                    // element; only a successful offer is followed by a drain, and a refused one
                    // becomes an IllegalStateException.
                    if (dispatchQueue.queue.offer(runnable)) {
                        dispatchQueue.drainQueue();
                        return;
                    }
                    throw new IllegalStateException("cannot enqueue any more runnables".toString());
                }
                case 3: {
                    Context context = (Context) this.second;
                    // From API 28 an asynchronous main-thread handler is used, whose messages are
                    // not held back by synchronization barriers; older versions get a plain
                    // main-looper handler.
                    Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                    // Math.max(1000, 1) is 1000, so nextInt yields 0..999 and the delay is
                    // 5000..5999 ms; for example, a draw of 250 posts the task after 5250 ms.
                    int nextInt = new Random().nextInt(Math.max(1000, 1));
                    handler.postDelayed(new KindRunnable(context, 1), (long) (nextInt + 5000));
                    return;
                }
                case 4: {
                    RoomDatabaseBase roomDatabaseBase = (RoomDatabaseBase) this.first;
                    String[] strArr = (String[]) this.second;
                    TableInvalidationTracker invalidationTracker = roomDatabaseBase.invalidationTracker;
                    // The table names are copied once so every observer gets the same array,
                    // unaffected by later writes to the caller's array.
                    String[] copyOf = Arrays.copyOf(strArr, strArr.length);
                    // Iteration holds the observer map's lock so observers cannot be added or
                    // removed mid-loop; remote observers are skipped, and only local ones are told
                    // of the tables.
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
                    // The finally block makes scheduleNext run even when the command throws, so
                    // the executor moves on to its next queued command; the exception still leaves
                    // run().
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
                    // A CancellationMarker as the stored value means the outer future was
                    // cancelled; the cancellation is passed on to the inner future with
                    // interruption, and nothing happens otherwise.
                    if (workRunner.resultFuture.value instanceof CancellationMarker) {
                        future.cancel(true);
                    }
                    return;
                }
                case 7: {
                    List list = (List) this.first;
                    StateTracker tracker = (StateTracker) this.second;
                    Iterator it = list.iterator();
                    // Every listener, in list order, is given the tracker's current state, stored
                    // in its currentValue and then passed with its callback to updateCallback; an
                    // empty list does nothing.
                    while (it.hasNext()) {
                        ConstraintListener listener = (ConstraintListener) it.next();
                        Object state = listener.currentValue = tracker.currentState;
                        listener.updateCallback(listener.callback, state);
                    }
                    return;
                }
                case 8: {
                    ForegroundTask foregroundTask = (ForegroundTask) this.first;
                    CompletableResult completableResult = (CompletableResult) this.second;
                    // A cancelled foreground future cancels the result too; otherwise the result
                    // is tied to the future that the worker's a() returns and completes when that
                    // one does.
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
                    // Both branches run under the lock on the worker's g0 field, so the check of
                    // h0 and the write to i0 happen as one step: with h0 set, i0 completes with a
                    // RetryResult; otherwise i0 follows innerFuture.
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
                    // Passing false tells the JobScheduler that the job is done and needs no
                    // reschedule.
                    jobService.jobFinished(jobParameters, false);
                    return;
                }
                case 11: {
                    LazyOptionalProvider optionalProvider = (LazyOptionalProvider) this.first;
                    ValueProvider valueProvider = (ValueProvider) this.second;
                    // The NOT_PROVIDED sentinel marks a provider not yet given a value; a second
                    // call finds the delegate already set and throws.
                    if (optionalProvider.delegate != LazyOptionalProvider.NOT_PROVIDED) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    ProviderHandler handler;
                    // The handler is taken and cleared and the delegate installed in one locked
                    // step, so the handler is not kept after use; it is then called outside the
                    // lock with the new provider.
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
                        // A null values set means the values are not built yet, so the provider is
                        // kept for later; once they are built, the provider's value is fetched at
                        // once and added.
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
                    // Priority and StrictMode policy are set on the thread running this task
                    // before the wrapped runnable starts; a null policy leaves that thread's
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
                    // The callable's outcome settles the completer's target: its return value on
                    // success, or the Exception it threw; Errors are not caught and leave the
                    // target unset.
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
                        // For a DefaultTransport, its context is rebuilt at HIGHEST priority and
                        // an upload is requested for it; any other transport only logs a warning,
                        // gated at log level 5 (WARN).
                        DeliveryPriority priority = DeliveryPriority.HIGHEST;
                        if (transport instanceof DefaultTransport) {
                            DeliveryContext deliveryContext = ((DefaultTransport) transport).transportContext.withPriority(priority);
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
                    // countDown runs after either path and after a caught SQLException, letting a
                    // thread waiting on the latch go on.
                    countDownLatch.countDown();
                    return;
                }
                case 17: {
                    Intent intent = (Intent) this.second;
                    // Only the intent in second is used; first is ignored.
                    g0_2.a(intent);
                    return;
                }
                case 18: {
                    CallableTask callableTask = (CallableTask) this.first;
                    TaskCompletion taskCompletion = (TaskCompletion) this.second;
                    // Same shape as kind 15: the result of compute, or the Exception it throws,
                    // completes the task completion, and Errors propagate.
                    try {
                        taskCompletion.setResult(callableTask.compute());
                    } catch (Exception e) {
                        taskCompletion.setException(e);
                    }
                    return;
                }
                case 28: {
                    // The event must be a BondEvent and the listener a DeviceState, or the casts
                    // throw; the listener's debug flag gates every message.
                    BleEvent bleEvent = (BleEvent) this.first;
                    BondStateListener bondStateListener = (BondStateListener) this.second;
                    BondEvent bondEvent = (BondEvent) bleEvent;
                    int type = bondEvent.type;
                    BluetoothDevice bluetoothDevice = bondEvent.device;
                    // Type 15 logs a bond failure and type 17 logs that bonding is required; any
                    // other type, not only a successful bond, is logged as bonded.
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
                // Any kind not matched above, including values with no case at all, casts first to
                // an ActionProcessor and has it process second as a BleAction.
                default:
                    ((ActionProcessor) this.first).process((BleAction) this.second);
                    return;
            }
    }
}
