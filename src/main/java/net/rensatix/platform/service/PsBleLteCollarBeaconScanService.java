/*
 * Runs a foreground service that keeps a collar scan pipeline alive while it is started.
 * onStartCommand posts the notification, creating its channel on API 26 and up, and sets
 * isRunning. It then resets the view model's SyncContext, starts a fresh AnalyticsUploader thread
 * and subscribes a pipeline that reduces the collar table stream to one value, maps it through
 * CollarsByMacMapper and LoadStepMapper, and hands results to CallbackHandler. onDestroy reverses
 * this: it interrupts and drops the uploader, empties collarsByMac, clears the view model's
 * disposables and removes the notification.
 */
package net.rensatix.platform.service;

import lang.Lazy;

import androidx.core.content.ContextCompat;


import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.data.dao.RatingTableDao;
import app.data.dao.LteCollarDaoImpl;

import app.ui.widget.RuntimeChecks;
import app.lte.fence.LoadStepMapper;


import app.mqtt.InjectableService;
import app.mqtt.AnalyticsUploader;
import app.mqtt.SyncContext;
import mqtt.ServiceCompanion;

import app.ble.scan.BleScanner;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;


import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import app.util3.AppUtilsKt;

import app.factory.NotificationHelper;

import io.reactivex.rxjava3.core.Observable;

import net.rensatix.platform.R;
import net.rensatix.platform.viewmodels.service.PsBleLteCollarBeaconScanServiceViewModel;

import app.actions.FocusRunnable;



import app.rx.SharedStreams;

import app.lte.collars.CollarsByMacMapper;
import app.lte.collars.ErrorLogger;

import ble.lte.commands.CallbackHandler;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class PsBleLteCollarBeaconScanService extends InjectableService {

    public BleScanner bleScanner;

    public RatingTableDao dataSource;
    public SyncContext syncContext;

    /**
     * Built from a FocusRunnable bound to this service; onStartCommand and onDestroy both cast its
     * getValue() to PsBleLteCollarBeaconScanServiceViewModel and share state through that object's
     * syncContext.
     */
    public final Lazy viewModel;
    /**
     * Static, so other code can check it without a service reference; set true in onStartCommand
     * and false in onDestroy.
     */
    public static boolean isRunning;
    public static final ServiceCompanion Companion = new ServiceCompanion();

    public PsBleLteCollarBeaconScanService() {
        super(0);
        FocusRunnable initializer = new FocusRunnable(9, this);
        this.viewModel = new Lazy(initializer);
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is driven only by start
        // intents.
        return null;
    }

    @Override // app.mqtt.InjectableService, android.app.Service
    public final void onDestroy() {
        super.onDestroy();
        PsBleLteCollarBeaconScanServiceViewModel psBleLteCollarBeaconScanServiceViewModel = (PsBleLteCollarBeaconScanServiceViewModel) this.viewModel.getValue();
        SyncContext syncContext = psBleLteCollarBeaconScanServiceViewModel.syncContext;
        AnalyticsUploader analyticsUploader = syncContext.uploader;
        // The uploader is null when onStartCommand never ran, so interrupt only when one exists
        // before dropping the reference.
        if (analyticsUploader != null) {
            analyticsUploader.interrupt();
        }
        syncContext.uploader = null;
        syncContext.collarsByMac.clear();
        psBleLteCollarBeaconScanServiceViewModel.disposables.clear();
        isRunning = false;
        // STOP_FOREGROUND_REMOVE also removes the notification; below API 24 this step is skipped.
        if (Build.VERSION.SDK_INT >= 24) {
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
        }
        stopSelf();
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Notification channels exist from API 26, so on older versions no channel is created and
        // the builder's channel id has no effect.
        if (sdkInt >= 26) {
            NotificationHelper.reset();
            NotificationChannel mChannel = new NotificationChannel(getString(R.string.ps_app_notification_channel_id), getString(R.string.ps_app_notification_channel_description), NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = (NotificationManager) ContextCompat.getSystemService(this, NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.ps_app_notification_channel_id));
        builder.setContentTitle(getString(R.string.ps_ble_notification_title));
        builder.setContentText(getString(R.string.ps_ble_notification_body));
        builder.setSmallIcon(R.drawable.ic_ps_ble_notification);
        Notification build = builder.build();
        RuntimeChecks.checkNotNullExpressionValue(build, "build(...)");
        int foregroundServiceType;
        if (sdkInt >= 30) {
            foregroundServiceType = 16;
        } else {
            foregroundServiceType = 0;
        }
        // Execution continues after a failure here, so the scan pipeline below still starts even
        // when the service could not enter the foreground.
        try {
            if (sdkInt >= 34) {
                ServiceCompat.startForeground(this, 1, build, foregroundServiceType);
            } else if (sdkInt >= 29) {
                ServiceCompat.startForeground(this, 1, build, foregroundServiceType);
            } else {
                startForeground(1, build);
            }
        } catch (Exception exception) {
            // Report the failure as a non-fatal crash
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
        isRunning = true;
        PsBleLteCollarBeaconScanServiceViewModel psBleLteCollarBeaconScanServiceViewModel = (PsBleLteCollarBeaconScanServiceViewModel) this.viewModel.getValue();
        SyncContext syncContext = psBleLteCollarBeaconScanServiceViewModel.syncContext;
        // onStartCommand can run again on a service that is already running, so the collar map is
        // emptied and any earlier uploader thread is interrupted before its replacement starts;
        // otherwise two uploaders would run against the same SyncContext.
        syncContext.collarsByMac.clear();
        AnalyticsUploader previousUploader = syncContext.uploader;
        if (previousUploader != null) {
            previousUploader.interrupt();
        }
        AnalyticsUploader analyticsUploader = new AnalyticsUploader(syncContext);
        analyticsUploader.start();
        syncContext.uploader = analyticsUploader;
        // Clearing scanDisposables cancels the previous scan subscription, so repeated starts do
        // not stack pipelines.
        CompositeDisposable scanDisposables = psBleLteCollarBeaconScanServiceViewModel.scanDisposables;
        scanDisposables.clear();
        Observable flatMap = ((LteCollarDaoImpl) psBleLteCollarBeaconScanServiceViewModel.lteCollarDao).observeAllCollars().flatMap(CollarsByMacMapper.INSTANCE);
        RuntimeChecks.checkNotNullExpressionValue(flatMap, "flatMap(...)");
        // The observed collar stream is reduced to a single value before LoadStepMapper builds the
        // scan stream. Subscription happens on SharedStreams.threeSecondStream, results go to
        // CallbackHandler, and failures go to ErrorLogger.
        Disposable subscribe = AppUtilsKt.firstOrError(flatMap).flatMapObservable(new LoadStepMapper(10, psBleLteCollarBeaconScanServiceViewModel)).subscribeOn(SharedStreams.threeSecondStream).subscribe(new CallbackHandler(17, psBleLteCollarBeaconScanServiceViewModel), ErrorLogger.INSTANCE);
        RuntimeChecks.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        // The subscription is added to both containers: scanDisposables lets the next start cancel
        // only the scan, and disposables lets onDestroy cancel it along with everything else.
        RuntimeChecks.addTo(subscribe, scanDisposables);
        RuntimeChecks.addTo(subscribe, psBleLteCollarBeaconScanServiceViewModel.disposables);
        // 1 is Service.START_STICKY, so the system may recreate the service after killing it.
        return 1;
    }
}
