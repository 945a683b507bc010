/*
 * Holds a kind number and two untyped values, and when run casts the values to the types that kind
 * expects and does one step: finishing a view-model migration, growing or swapping views, hiding a
 * bottom sheet, loading a web page, binding the QR scanner's camera, or enabling Bluetooth
 * indications and writing a command. The constructor only stores the values, so a value of the
 * wrong type shows up as a ClassCastException when the task runs, not when it is built. Any
 * throwable from a branch, checked or not, leaves run() through rethrow without being wrapped.
 */
package app.tasks2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;
import app.lte.dashboard2.LteHomeFragment;
import app.lte.dashboard2.MultiActionLambda;
import app.lte.subscription.LteSubscriptionWebviewFragment;
import app.schedule.ui.HeightAnimatorListener;
import app.sdt.onboarding.ConnectCollarFragment;
import app.ui.binding.CameraPreviewBinding;
import app.ui.binding.DeviceCardBinding;
import app.ui.binding.ProfileEditBinding;
import net.rensatix.platform.databinding.FragLteSubscriptionWebviewBinding;
import app.util3.ViewExtensionsKt;
import ble.callback.BleConnection;
import blestate.BleConnectionHolder;
import ble2.BleManager;
import ble2.DeviceState;
import ble2.SerialNumberHandler;
import ble2.ManagerBase;

import blecommands.CommandPayloads;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import scanning.FrameAnalyzer;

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

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.DispatchQueue;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;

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
     * Chooses the branch in run(). The library kinds (1-18, 28 and the default branch) stand in
     * DispatchRunnableCopies; any kind not listed here does nothing.
     */
    public final int kind;
    /**
     * Every kind except 20 reads this as its target object (a view model, binding, fragment or
     * activity); kind 20 ignores it.
     */
    public final Object first;
    /**
     * Holds a completion or callback (19, 22), a binding (20, 23), a URL string (24), a camera
     * provider future (25) or a Bluetooth device (26); kind 21 ignores it, and only kind 22 checks
     * it for null before use.
     */
    public final Object second;

    /**
     * No checks happen here; whether first and second fit the kind is found out only inside run().
     */
    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        // run() cannot declare checked exceptions, yet Future.get() in kind 25 throws them, so
        // every branch is wrapped and anything thrown is passed on as is.
        try {
            switch (this.kind) {
                case 19: {
                    PsSDTProductViewModel psSDTProductViewModel = (PsSDTProductViewModel) this.first;
                    Function1 completion = (Function1) this.second;
                    // The flag is set before the completion is called, so the completion already
                    // sees migrated as true; it is invoked with a null argument.
                    psSDTProductViewModel.migrated = true;
                    completion.invoke(null);
                    return;
                }
                case 20: {
                    DeviceCardBinding deviceCardBinding = (DeviceCardBinding) this.second;
                    View boundaryTips = deviceCardBinding.llBottomSheetBoundaryTips;
                    // Width is fixed at the view's current width (EXACTLY) and height is
                    // UNSPECIFIED, so the measured height is the full height the content wants.
                    boundaryTips.measure(View.MeasureSpec.makeMeasureSpec(boundaryTips.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
                    int measuredHeight = boundaryTips.getMeasuredHeight();
                    int height = boundaryTips.getHeight();
                    // Animates from the height on screen to the measured height over 300 ms; e.g.
                    // a tips view at 0 px whose content needs 240 px grows from 0 to 240.
                    ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{height, measuredHeight});
                    ofInt.setDuration(300);
                    ofInt.addUpdateListener(new HeightAnimatorListener(boundaryTips, 2));
                    ofInt.start();
                    return;
                }
                case 21: {
                    ProfileEditBinding profileEditBinding = (ProfileEditBinding) this.first;
                    LinearLayout linearLayout = profileEditBinding.llMessageContainer;
                    // Swaps the message view for the results: the message container fades out
                    // while the results container and the places list fade in.
                    ViewExtensionsKt.fadeOutGone(linearLayout);
                    linearLayout = profileEditBinding.llSearchResults;
                    ViewExtensionsKt.fadeInWithDefaults(linearLayout, false, false, 3);
                    RecyclerView recyclerView = profileEditBinding.rvPlaces;
                    ViewExtensionsKt.fadeInWithDefaults(recyclerView, false, false, 3);
                    ShimmerFrameLayout shimmerFrameLayout = profileEditBinding.shimmer;
                    // The shimmer animation is stopped before the layout fades out, so it does not
                    // keep running while hidden.
                    shimmerFrameLayout.stopShimmer();
                    ViewExtensionsKt.fadeOutGone(shimmerFrameLayout);
                    return;
                }
                case 22: {
                    LteHomeFragment lteHomeFragment = (LteHomeFragment) this.first;
                    Function0 callback = (Function0) this.second;
                    // Nothing in this branch runs, the callback included, unless S() returns true.
                    if (lteHomeFragment.S()) {
                        BottomSheetBehavior bottomSheetBehavior = lteHomeFragment.getBottomSheetBehavior();
                        if (bottomSheetBehavior != null) {
                            // State 5 is BottomSheetBehavior.STATE_HIDDEN.
                            bottomSheetBehavior.setState(5);
                        }
                        // Called even when there is no bottom sheet behavior, so the fragment's
                        // sheet state is refreshed either way.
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
                    if (lteSubscriptionWebviewFragment.S()) {
                        // The URL comes from the fragment's urlArgument and is loaded into the
                        // binding passed as second, not into the fragment's own binding.
                        subscriptionBinding.webView.loadUrl((String) lteSubscriptionWebviewFragment.urlArgument.getValue());
                    }
                    return;
                }
                case 24: {
                    LteSubscriptionWebviewFragment lteSubscriptionWebviewFragment2 = (LteSubscriptionWebviewFragment) this.first;
                    String str3 = (String) this.second;
                    // Unlike kind 23 there is no S() check, and the web view comes from the
                    // fragment's own getBinding().
                    lteSubscriptionWebviewFragment2.getBinding().webView.loadUrl(str3);
                    return;
                }
                case 25: {
                    ActScanQr actScanQr = (ActScanQr) this.first;
                    Future future2 = (Future) this.second;
                    // get() blocks until the provider future completes; a failure is thrown here
                    // and leaves run() through the outer catch. The provider is kept on the
                    // activity, and the bind steps below read it from there.
                    actScanQr.cameraProvider = (ProcessCameraProvider) future2.get();
                    Preview preview = new Preview.Builder().build();
                    preview.setSurfaceProvider(((CameraPreviewBinding) actScanQr.binding.getValue()).previewView.getSurfaceProvider());
                    CameraSelector cameraChooser = CameraSelector.DEFAULT_BACK_CAMERA;
                    // 256 is Barcode.FORMAT_QR_CODE: only QR codes are looked for.
                    BarcodeScannerOptions scannerOptions = new BarcodeScannerOptions.Builder().setBarcodeFormats(256).build();
                    BarcodeScanner barcodeScanner = BarcodeScanning.getClient(scannerOptions);
                    ImageAnalysis analysis = new ImageAnalysis.Builder().build();
                    ExecutorService executorService = actScanQr.cameraExecutor;
                    FrameAnalyzer frameAnalyzer = new FrameAnalyzer(10, actScanQr, barcodeScanner);
                    // Each camera frame goes to the analyzer on the camera executor.
                    analysis.setAnalyzer(executorService, frameAnalyzer);
                    // unbindAll() runs before bindToLifecycle(...) with the preview and analysis use cases. Any
                    // exception from either is logged, not rethrown.
                    try {
                        ProcessCameraProvider cameraProvider = actScanQr.cameraProvider;
                        if (cameraProvider != null) {
                            cameraProvider.unbindAll();
                        }
                        ProcessCameraProvider boundProvider = actScanQr.cameraProvider;
                        if (boundProvider != null) {
                            boundProvider.bindToLifecycle(actScanQr, cameraChooser, preview, analysis);
                        }
                    } catch (Exception e3) {
                        Timber.Forest.e(e3);
                    }
                    return;
                }
                case 26: {
                    ConnectCollarFragment connectCollarFragment = (ConnectCollarFragment) this.first;
                    BluetoothDevice bluetoothDevice2 = (BluetoothDevice) this.second;
                    // Without a shared connection the branch does nothing: no handler is built and
                    // no command is sent.
                    BleConnection bleConnection = BleConnectionHolder.INSTANCE.connection;
                    if (bleConnection != null) {
                        // The handler chain: onIndication captures the fragment and the device,
                        // and indicationHandler wraps it together with the device state for the
                        // SerialNumberHandler.
                        MultiActionLambda onIndication = new MultiActionLambda(8, connectCollarFragment, bluetoothDevice2);
                        DeviceState deviceState = bleConnection.manager;
                        BleManager bleManager = deviceState.manager;
                        if (bleManager != null) {
                            MultiActionLambda indicationHandler = new MultiActionLambda(onIndication, deviceState);
                            BluetoothGattCharacteristic commandCharacteristic = bleManager.commandCharacteristic;
                            // If either characteristic is missing the branch ends without
                            // subscribing or writing; a warning is logged only when logEnabled is
                            // set.
                            if (commandCharacteristic == null) {
                                if (bleManager.logEnabled) {
                                    Log.w("SDTBLE", "the command characteristic is null");
                                }
                            } else {
                                BluetoothGattCharacteristic dataCharacteristic = bleManager.authCharacteristic;
                                if (dataCharacteristic == null) {
                                    if (bleManager.logEnabled) {
                                        Log.w("SDTBLE", "the data characteristic is null");
                                    }
                                } else {
                                    // One listener is kept per characteristic. It is replaced on
                                    // every run, so only the latest indication handler is called.
                                    // Enabling indications is queued ahead of the command write,
                                    // so indications are on before the command goes out.
                                    bleManager.enableNotifications(dataCharacteristic, new SerialNumberHandler(bleManager, indicationHandler, dataCharacteristic));
                                    bleManager.writeCharacteristic(commandCharacteristic, CommandPayloads.PRIMARY);
                                }
                            }
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; writing throw here tells the compiler this path ends, so
            // run() needs no return after it.
            throw rethrow(thrown);
        }
    }

    /* Rethrows any throwable, checked or not, without wrapping it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked at run time, and at the call site T is
        // inferred as RuntimeException, so a checked exception passes through with no throws
        // clause and no wrapping.
        throw (T) thrown;
    }
}
