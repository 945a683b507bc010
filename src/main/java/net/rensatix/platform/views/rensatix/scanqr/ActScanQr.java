/*
 * Camera preview screen. onCreate shows the layout, then starts the camera at once if the camera
 * permission is already granted (0 is PERMISSION_GRANTED), or else asks for it through
 * PermissionRequester with separate actions for the granted, denied and explanation cases. The
 * back and select-from-list buttons are wired either way. startCamera waits for the
 * ProcessCameraProvider future and handles the result on the main executor.
 */
package net.rensatix.platform.views.rensatix.scanqr;

import kotlin.LazyThreadSafetyMode;



import app.ui.binding.CameraPreviewBinding;


import uiutils.CollarUiUtilsKt;

import android.os.Bundle;


import compat.ColorCompat;

import com.google.android.material.button.MaterialButton;

import app.util3.ViewExtensions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.binding.ViewBindingFactory;

import app.ui.listeners2.PermissionRequester;

import checks.NullChecks;

import app.tasks2.DispatchRunnable;

import app.scanqr.nav.ScanQrAction;

import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

import app.base2.BaseMqttActivity;



public final class ActScanQr extends BaseMqttActivity {

    public final kotlin.Lazy binding = CollarUiUtilsKt.createLazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 4));
    public final PermissionRequester cameraPermission = new PermissionRequester(this, "android.permission.CAMERA");
    public androidx.camera.lifecycle.ProcessCameraProvider cameraProvider;
    public final ExecutorService cameraExecutor;
    public static final int REQUEST_NONE = 0;

    public ActScanQr() {
        // A single background thread, created per activity instance and shut down in onDestroy.
        this.cameraExecutor = Executors.newSingleThreadExecutor();
    }

    public final void startCamera() {
        com.google.common.util.concurrent.ListenableFuture<androidx.camera.lifecycle.ProcessCameraProvider> providerFuture = androidx.camera.lifecycle.ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor, so the DispatchRunnable runs on the UI thread
        // once the provider future completes.
        providerFuture.addListener(new DispatchRunnable(25, this, providerFuture), ColorCompat.getMainExecutor(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(((CameraPreviewBinding) this.binding.getValue()).root);
        if (ColorCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
            this.startCamera();
        } else {
            ScanQrAction onGranted = new ScanQrAction(this, 2);
            ScanQrAction onCameraPermissionDenied = new ScanQrAction(this, 3);
            ScanQrAction onExplanation = new ScanQrAction(this, 4);
            this.cameraPermission.request(onGranted, onCameraPermissionDenied, onExplanation);
        }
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
        // shutdown lets queued tasks finish but accepts no new ones; the executor cannot be reused
        // afterwards.
        this.cameraExecutor.shutdown();
        super.onDestroy();
    }
}
