/*
 * Runs one of several unrelated small jobs on whatever thread executes this Runnable, choosing the
 * job by the kind number fixed at construction. The three Object slots carry that job's inputs and
 * are cast per kind. A caller must pair each kind with inputs of exactly the types its branch
 * expects, or the cast throws ClassCastException. The jobs cover registering a callback with its
 * executor, applying a capture surface, swapping a LiveData observer, choosing between two
 * runnables, rethrowing a held throwable, handing a surface request to a preview view, starting
 * emoji font loading, chaining a task listener, handling an intent, and resetting a BLE connection
 * after a cache refresh.
 */
package app.dispatch3;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.U_2;
import androidx.camera.core.impl.i_2;
import androidx.emoji2.text.h_2;
import androidx.emoji2.text.m_2;
import androidx.emoji2.text.n_2;
import androidx.emoji2.text.t_2;
import androidx.lifecycle.MutableLiveData;
import ble.callback.BleConnection;
import ble.BleConnectionListener;
import ble.BleDeviceRegistry;
import ble.BleTask;
import ble2.BleManager;
import ble2.ManagerBase;
import camera.CaptureCallbackHolder;
import camera.SessionStateHelper;
import core.ConditionalRunner;
import core.KeyValueRecord;
import core.SurfaceRequestCallback;
import executors.ErrorForwarder;
import executors.ExecutorHolder;
import app.functional.Supplier;
import holders.ThrowableHolder;
import app.config.IntentHandler;
import kotlin.jvm.internal.Intrinsics;
import app.lte.onboarding.CompanionType;
import app.lte.onboarding.LteCollarPetFragment;
import app.ui.adapters2.PetConsumer;
import preview.SurfaceViewOwner;
import preview.SurfaceViewState;
import app.db.room.DatabaseQueryHelper;
import surface.SurfaceRequest;
import tasks.Task;
import tasks.TaskCompletionListener;
import app.util3.DebugLog;
import app.util3.EmojiFontProviderLoader;
import app.util3.EmojiInitCallback;
import app.work.MixedHolder;
import app.work.UseCaseObserverHolder;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.views.selretra.drs.ActSmfAwsDrs;
import net.rensatix.platform.views.selretra.replenishment.ActAlexaDeviceDiscovery;

/**
 * Library code moved word for word out of TaskRunnable: kinds 0-11 (AndroidX camera, emoji2 font
 * loading, Room query, lifecycle observers, Play services tasks, a Firebase intent handler, the
 * combined holder of app.work.MixedHolder) and 16 (the BLE library's refresh-cache step), plus the
 * default branch (the BLE library's task). No file of the app builds these kinds; the libraries run
 * their own copies. Not compiled: the minified types they name exist nowhere here.
 */
final class TaskRunnableCopies implements Runnable {
   /**
    * Selects the branch of run(). The cases are 0, 1, 3 to 11 and 16, so 2, 12 to 15 and anything
    * above 16 fall to the default branch.
    */
   public final int kind;
   /**
    * Inputs for the chosen kind. Their types differ per kind and are checked only by the casts in
    * run().
    */
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * The argument order differs from the field order: kind comes last here.
    */
   TaskRunnableCopies(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            AccountRepository repository = (AccountRepository) this.first;
            Executor executor = (Executor) this.second;
            i_2 callback = (i_2) this.third;
            // The callback is added to the set and mapped to its executor in the map, so each
            // registered callback has an executor to run on. A callback that is already present
            // leaves the set unchanged, and put replaces its previous executor.
            CallbackRegistry registry = repository.callbackRegistry;
            ((Set) registry.callbacks).add(callback);
            ((Map) registry.executors).put(callback, executor);
            return;
         }
         case 1: {
            CaptureCallbackHolder holder = (CaptureCallbackHolder) this.first;
            CameraCaptureSession session = (CameraCaptureSession) this.second;
            Surface surface = (Surface) this.third;
            SessionStateHelper.applySurface(holder.callback, session, surface);
            return;
         }
         case 3: {
            UseCaseObserverHolder holder = (UseCaseObserverHolder) this.first;
            U_2 previous = (U_2) this.second;
            U_2 current = (U_2) this.third;
            // The old observer is removed first so that only the current one stays attached; a
            // null previous means there is nothing to remove. observeForever needs no lifecycle
            // owner, so the observer stays registered until a later run of this kind removes it.
            if (previous != null) {
               ((MutableLiveData) holder.liveData).removeObserver(previous);
            }

            ((MutableLiveData) holder.liveData).observeForever(current);
            return;
         }
         case 4: {
            ConditionalRunner runner = (ConditionalRunner) this.first;
            Runnable whenEnabled = (Runnable) this.second;
            Runnable otherwise = (Runnable) this.third;
            // enabled is read when the job runs, not when it was built, so a change between
            // scheduling and execution selects the other runnable.
            if (runner.enabled) {
               whenEnabled.run();
            } else {
               otherwise.run();
            }
            return;
         }
         case 5:
            // Exceptions.propagate throws an unchecked throwable as it is and wraps a checked one
            // in a RuntimeException. This kind therefore never returns normally.
            throw io.reactivex.rxjava3.exceptions.Exceptions.propagate(((ThrowableHolder) this.first).throwable);
         case 6:
            ((MixedHolder) this.first).linkConsumer((KeyValueRecord) this.second, (Map.Entry) this.third);
            return;
         case 7: {
            SurfaceViewOwner owner = (SurfaceViewOwner) this.first;
            SurfaceRequest request = (SurfaceRequest) this.second;
            SurfaceRequestCallback callback = (SurfaceRequestCallback) this.third;
            SurfaceViewState state = owner.viewState;
            state.reset();
            // When pending is set, the new request is completed at once and its future is resolved
            // with null. Clearing pending means the next request of this kind is stored instead.
            if (state.pending) {
               state.pending = false;
               request.complete();
               request.resultFuture.set(null);
            } else {
               // The request, its callback and its resolution are kept on the state, and
               // needsSizeUpdate is cleared.
               state.surfaceRequest = request;
               state.callback = callback;
               Size resolution = request.resolution;
               state.surfaceSize = resolution;
               state.needsSizeUpdate = false;
               // If the surface is not ready, the SurfaceView's holder gets a fixed size equal to
               // the request resolution (for example 1920x1080), so the next surface it creates
               // matches the request.
               if (!state.isSurfaceReady()) {
                  DebugLog.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                  state.view.surfaceView.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight());
               }
            }
            return;
         }
         case 8: {
            n_2 loader = (n_2) this.first;
            EmojiInitCallback callback = (EmojiInitCallback) this.second;
            ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
            // Throws NullPointerException here if the loader is null, before any loading starts.
            loader.getClass();

            // Any failure in loading, including the null-config RuntimeException below, reaches
            // the catch. The catch reports the failure to the callback and shuts down the executor
            // so that it accepts no further work.
            try {
               h_2 config = EmojiFontProviderLoader.load(loader.Y);
               if (config == null) {
                  throw new RuntimeException("EmojiCompat font provider not available on this device.");
               }

               t_2 metadataLoader = (t_2) config.a;
               // The executor is assigned while holding a lock on that object, so other code
               // synchronizing on it sees the new value.
               synchronized (metadataLoader.e0) {
                  metadataLoader.g0 = executor;
               }

               config.a.d(new m_2(callback, executor));
            } catch (Throwable e) {
               callback.onFailed(e);
               executor.shutdown();
            }
            return;
         }
         case 9: {
            DatabaseQueryHelper helper = (DatabaseQueryHelper) this.first;
            String sql = (String) this.second;
            List inputArguments = (List) this.third;
            Intrinsics.checkNotNullParameter(helper, "this$0");
            Intrinsics.checkNotNullParameter(sql, "$sql");
            Intrinsics.checkNotNullParameter(inputArguments, "$inputArguments");
            throw null;
         }
         case 10: {
            // The callable runs on the thread executing this Runnable. If it throws, or returns
            // something that is not a Task (including null), the exception goes to onError.
            // Otherwise the returned Task gets a listener that runs on the given executor and is
            // built around completion.
            Callable callable = (Callable) this.first;
            Executor executor = (Executor) this.second;
            TaskCompletionListener completion = (TaskCompletionListener) this.third;
            ExecutorService sharedExecutor = ExecutorHolder.executor;

            try {
               ((Task) callable.call()).addListener(executor, new ErrorForwarder(2, completion));
            } catch (Exception e) {
               completion.onError(e);
            }
            return;
         }
         case 11: {
            IntentHandler handler = (IntentHandler) this.first;
            Intent intent = (Intent) this.second;
            TaskCompletionListener completion = (TaskCompletionListener) this.third;
            int flags = IntentHandler.flags;
            // A null handler throws here, before the try, so completion is not signalled in that
            // case.
            handler.getClass();

            // The finally block calls onComplete(null) whether handleIntent returns or throws. An
            // exception still leaves run() after completion has been signalled.
            try {
               handler.handleIntent(intent);
            } finally {
               completion.onComplete(null);
            }
            return;
         }
         case 16: {
            BleConnection connection = (BleConnection) this.first;
            BleDeviceRegistry registry = (BleDeviceRegistry) this.second;
            BluetoothDevice device = (BluetoothDevice) this.third;
            connection.logger.log(4, "Cache refreshed");
            // After the cache refresh, the device is removed from the registry, the gatt reference
            // is dropped, and the listener is told of the disconnect with status -3. Nulling the
            // listener afterwards stops a later run from notifying it a second time.
            registry.remove(device);
            connection.gatt = null;
            BleConnectionListener listener = connection.listener;
            if (listener != null) {
               listener.onDisconnected(device, -3);
               connection.listener = null;
            }

            // Pending services and discovery state are cleared so that the next discovery starts
            // from nothing.
            connection.pendingServices.clear();
            connection.discoveryState = null;
            // Only while the connection is still marked connected are the manager's cached
            // characteristics and descriptors dropped and service discovery restarted on
            // bluetoothGatt. The cast to ManagerBase throws if the connection is not one.
            if (connection.isConnected) {
               BleManager manager = ((ManagerBase) connection).owner;
               manager.authCharacteristic = null;
               manager.serialCharacteristic = null;
               manager.notifyDescriptor = null;
               manager.configDescriptor = null;
               manager.pendingCharacteristics = null;
               manager.batteryCharacteristic = null;
               if (manager.logEnabled) {
                  Log.d("SDTBLE", "device disconnected");
               }

               connection.logger.log(2, "Discovering Services...");
               connection.logger.log(3, "gatt.discoverServices()");
               connection.bluetoothGatt.discoverServices();
            }
            return;
         }
         default:
            ((BleTask) this.first).getClass();
            return;
      }
   }
}
