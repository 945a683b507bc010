/*
 * Two coroutine builders. runInContext runs a suspending block under the caller's context merged
 * with a given one and returns either the block's result or the suspended marker. launch merges a
 * scope's context with a given one, ensures it has a dispatcher, and starts a standalone coroutine
 * that it returns as the handle. Both merge contexts through MiscUtils.foldCopies. runInContext
 * picks one of three paths by how the merged context differs from the caller's: identical,
 * different interceptor, or same interceptor with other elements changed.
 */
package app.util3;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MediatorLiveData;
import com.google.gson.ReflectionAccessFilter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import java.util.Objects;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.coroutines2.BundleUtils;
import app.coroutines2.CompletedMarker;
import app.coroutines2.CompletionFailure;
import app.coroutines2.CopyableElementCheck;
import app.coroutines2.DefaultDispatcher;
import kotlinx.coroutines.Job;
import app.coroutines2.JobException;
import app.coroutines2.JobKey;
import app.coroutines2.LazyStandaloneCoroutine;
import app.coroutines2.StackFrameContinuation;
import app.coroutines2.StandaloneCoroutine;
import app.coroutines2.StartMode;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines3.ContinuationImpl;
import app.coroutines3.Defaults;
import app.coroutines3.ThreadContexts;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import app.coroutines.context.EmptyCoroutineContext;
import app.coroutines.context.InterceptorKey;
import continuations.CoroutineState;
import app.functional.BiFunction2;
import app.functional.Supplier;
import ble.lte.commands.FlatMapFunction;
import ble.lte.commands.ScanResultMapper;
import app.retry.RetryTransformer;
import uiutils.CollarUiUtilsKt;
import app.rx.completable.CompletableScheduling;
import app.scheduler.handler.SchedulerHolder;
import app.rx.SharedStreams;
import app.ble.connection.ConnectionBinder;
import app.ble.connection.ConnectionConsumer;
import app.ble.connection.ConnectionStateMapper;
import app.ble.connection.TaskRunnable;
import device.CollarConnectionOptions;
import app.dispatch2.DispatchConsumer;
import app.devices.ConnectionFlowFunction;
import app.devices.ErrorConsumer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import app.base2.BaseFragment;
import app.base2.BaseMqttActivity;
import app.ui.listeners2.PermissionLauncher;
import app.permissions.ActivityViewModelSupplier;
import app.permissions.request.FragmentPermissionHelper;
import app.di.AppComponentImpl;
import app.checks.PreconditionChecks;
import app.config.DrawableUtils;
import app.scheduling.Dispatcher;
import compat.ColorCompat;
import app.schedule.ui.AppUtils;
import app.schedule.ui.FunctionObserverAdapter;
import app.schedule.ui.LiveDataForwardLambda;
import app.schedule.ui.ServiceSupplier;
import app.util.PetUtils;
import app.hilt.GetContextFixEntryPoint;
import app.firebase.AppInstance;
import app.firebase.analytics.EventLogger;
import app.firebase.analytics.EventLoggerImpl;
import app.messaging.MessageBundles;

/**
 * Two helpers that stood in AppUtilsKt as inlined copies of kotlinx.coroutines internals:
 * runInContext (withContext) and launch. Nothing in the app calls them; they are kept apart from
 * AppUtilsKt, whose other helpers the app uses, because the coroutine internals they name are not
 * public (withContext and launch in kotlinx.coroutines.BuildersKt do this work).
 */
public final class CoroutineBuilderCopies {
    /**
     * Returns the block's result, or CoroutineState.COROUTINE_SUSPENDED when the block must finish
     * on another dispatcher; every Throwable raised on the way, checked or not, is rethrown
     * unchanged.
     */
    public static final Object runInContext(Continuation $this$runInContext, CoroutineContext context, BiFunction2 block) {
        try {
            CoroutineContext oldContext = $this$runInContext.getContext();
            CoroutineContext newContext;
            // When folding CopyableElementCheck over the given context yields false, the contexts
            // are merged with plus; otherwise foldCopies merges them with false as its flag,
            // unlike launch, which passes true.
            if (!(Boolean) context.fold(Boolean.FALSE, CopyableElementCheck.INSTANCE)) {
                newContext = oldContext.plus(context);
            } else {
                newContext = MiscUtils.foldCopies(oldContext, context, false);
            }

            Job job = (Job) newContext.get(JobKey.key);
            // An inactive job in the merged context stops the call before the block runs, throwing
            // the exception that job reports.
            if (job != null && !job.isActive()) {
                throw ((JobException) job).toException();
            }
            Object result;
            // This is an identity comparison: only when merging produced the very same context
            // object does the block run directly, with nothing to dispatch or install.
            if (newContext == oldContext) {
                ContinuationImpl conti = new ContinuationImpl($this$runInContext, newContext);
                result = PlatformUtils.runCoroutineAndGet(conti, conti, block);
            }
            else {
                InterceptorKey interceptorKey = InterceptorKey.kind;
                // Interceptors are compared by equality; differing ones mean the block runs
                // elsewhere and this call may have to suspend.
                if (!Intrinsics.areEqual(newContext.get(interceptorKey), oldContext.get(interceptorKey))) {
                    // Different dispatcher: start the block and suspend unless it already completed
                    CompletedMarker conti2 = new CompletedMarker($this$runInContext, newContext);
                    CollarUiUtilsKt.startCoroutineSafely(block, conti2, conti2);
                    AtomicIntegerFieldUpdater stateUpdater;
                    // States of conti2 seen here: 0 undecided, 1 suspended, 2 finished. Seeing 2
                    // means the block completed before this thread could suspend, so its result is
                    // returned at once, or a CompletionFailure's cause is thrown; any other
                    // nonzero state is an error; a successful swap from 0 to 1 means the caller
                    // suspends.
                    do {
                        stateUpdater = CompletedMarker.stateUpdater;
                        int curState = stateUpdater.get(conti2);
                        if (curState != 0) {
                            if (curState != 2) {
                                throw new IllegalStateException("Already suspended".toString());
                            }
                            result = BundleUtils.unwrapResult(conti2.takeState());
                            if (result instanceof CompletionFailure) {
                                throw ((CompletionFailure) result).cause;
                            }
                            return result;
                        }
                    } while (!stateUpdater.compareAndSet(conti2, 0, 1));
                    // The marker tells the caller to suspend; the block's result arrives later
                    // through conti2.
                    result = CoroutineState.COROUTINE_SUSPENDED;
                }
                else {
                    // Same interceptor but other elements changed: the block runs on this thread
                    // with the new context's thread-local elements installed, and the finally
                    // restores the previous values even if the block throws.
                    StackFrameContinuation conti3 = new StackFrameContinuation($this$runInContext, newContext);
                    CoroutineContext threadContext = conti3.context;
                    Object oldValue = ThreadContexts.updateThreadContext(threadContext, (Object) null);

                    try {
                        result = PlatformUtils.runCoroutineAndGet(conti3, conti3, block);
                    }
                    finally {
                        ThreadContexts.restoreThreadContext(threadContext, oldValue);
                    }
                }
            }
            return result;
        }
        catch (Throwable t) {
            // rethrow lets checked throwables leave without wrapping; it never returns, and its
            // RuntimeException type only lets the throw statement compile.
            throw rethrow(t);
        }
    }

    /**
     * Bit 1 of mask selects the default context: mask 1 ignores the context argument and uses
     * EmptyCoroutineContext, while mask 0 uses the argument as given.
     */
    public static StandaloneCoroutine launch(CoroutineScope scope, CoroutineContext context, BiFunction2 block, int mask) {
        CoroutineContext startContext = (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        StartMode start = StartMode.DEFAULT;
        // foldCopies with true merges the scope's context and the start context for the new
        // coroutine.
        CoroutineContext newContext = MiscUtils.foldCopies(scope.getCoroutineContext(), startContext, true);
        // The identity check skips adding the default dispatcher when the merged context is that
        // dispatcher itself.
        Dispatcher defaultDispatcher = DefaultDispatcher.DEFAULT;
        // Falls back to the default dispatcher when the context has no interceptor
        if (newContext != defaultDispatcher && newContext.get(InterceptorKey.kind) == null) {
            newContext = newContext.plus(defaultDispatcher);
        }
        StandaloneCoroutine coroutine;
        // A lazy start mode builds a coroutine that holds the block until started; otherwise a
        // StandaloneCoroutine is built from the context alone.
        if (start.isLazy()) {
            coroutine = new LazyStandaloneCoroutine(newContext, block);
        } else {
            coroutine = new StandaloneCoroutine(newContext, true);
        }
        // The block is started with the coroutine as both receiver and completion, so the block's
        // outcome completes the coroutine returned here.
        start.invoke(block, coroutine, coroutine);
        return coroutine;
    }

    /**
     * Casting to the unchecked type parameter lets the compiler accept throwing any Throwable;
     * erasure means no cast is checked at run time.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable _t) throws T {
        throw (T) _t;
    }
}
