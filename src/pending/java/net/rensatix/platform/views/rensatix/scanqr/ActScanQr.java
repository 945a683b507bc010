package net.rensatix.platform.views.rensatix.scanqr;

import kotlin.LazyThreadSafetyMode;

import executors.TaskExecutor;

import futures.AsyncTransformFunction;
import futures.ChainedFuture;
import futures.FutureUtils;

import app.ui.binding.CameraPreviewBinding;

import concurrent.PendingFuture;

import uiutils.CollarUiUtilsKt;

import android.os.Bundle;

import androidx.camera.lifecycle.c_2;
import androidx.camera.lifecycle.d_2;

import compat.ColorCompat;

import com.google.android.material.button.MaterialButton;

import app.util3.ViewExtensions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.binding.ViewBindingFactory;

import permissions.PermissionLauncher;

import checks.NullChecks;

import app.tasks2.DispatchRunnable;

import app.scanqr.nav.ScanQrAction;

import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

import app.base2.BaseMqttActivity;

import dispatch.CallbackDispatcher;

import camera.CameraInstance;
import camera.CompleterFutures;

public final class ActScanQr extends BaseMqttActivity {

    public final kotlin.Lazy binding = CollarUiUtilsKt.createLazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 4));
    public final PermissionLauncher cameraPermission = new PermissionLauncher(this, "android.permission.CAMERA");
    public d_2 cameraProvider;
    public final ExecutorService cameraExecutor;
    public static final int REQUEST_NONE = 0;

    public ActScanQr() {
        // A single background thread for camera work. It is shut down in onDestroy, so it cannot
        // be reused after the activity is destroyed.
        this.cameraExecutor = Executors.newSingleThreadExecutor();
    }

    public final void startCamera() {
        d_2 providerInstance = d_2.f;
        Object lock = providerInstance.a;
        PendingFuture initFuture;
        // Under the lock, only the first caller creates and stores the init future. Later calls
        // reuse it, so initialization starts at most once.
        synchronized (lock) {
            initFuture = providerInstance.b;
            if (initFuture == null) {
                CameraInstance cameraInstance = new CameraInstance(this);
                initFuture = CompleterFutures.create(new CallbackDispatcher(5, providerInstance, cameraInstance));
                providerInstance.b = initFuture;
            }
        }
        c_2 providerTransform = new c_2(this);
        TaskExecutor directExecutor = com.bumptech.glide.d_2.k();
        ChainedFuture providerFuture = FutureUtils.transformAsync(initFuture, new AsyncTransformFunction(providerTransform), directExecutor);
        // The completion handler runs on the main executor, so it runs on the UI thread.
        providerFuture.addListener(new DispatchRunnable(25, this, providerFuture), ColorCompat.getMainExecutor(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(((CameraPreviewBinding) this.binding.getValue()).root);
        // 0 is PackageManager.PERMISSION_GRANTED. If granted, the camera starts at once; otherwise
        // the request callbacks decide what happens.
        if (ColorCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
            this.startCamera();
        } else {
            ScanQrAction onGranted = new ScanQrAction(this, 2);
            ScanQrAction onCameraPermissionDenied = new ScanQrAction(this, 3);
            ScanQrAction onExplanation = new ScanQrAction(this, 4);
            this.cameraPermission.request(onGranted, onCameraPermissionDenied, onExplanation);
        }
        // Navigation buttons are wired whatever the permission outcome.
        CameraPreviewBinding value = (CameraPreviewBinding) this.binding.getValue();
        PsArrowBackButtonView ivBackButton = value.ivBackButton;
        NullChecks.checkValueNotNull(ivBackButton, "ivBackButton");
        ViewExtensions.subscribeThrottledClicks(ivBackButton, new ScanQrAction(this, 0));
        MaterialButton btnSelectFromList = value.btnSelectFromList;
        NullChecks.checkValueNotNull(btnSelectFromList, "btnSelectFromList");
        ViewExtensions.subscribeThrottledClicks(btnSelectFromList, new ScanQrAction(this, 1));
    }

    @Override
    public final void onDestroy() {
        this.cameraExecutor.shutdown();
        super.onDestroy();
    }
}
