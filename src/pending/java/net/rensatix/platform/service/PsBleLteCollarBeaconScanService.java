package net.rensatix.platform.service;

import lang.Lazy;

import system.SystemServices;

import app.tasks.BackgroundTask;

import crash.CrashController;
import crash.NonFatalReportTask;

import app.data.dao.RatingTableDao;
import app.data.dao.LteCollarDaoImpl;

import app.ui.widget.RuntimeChecks;
import app.lte.fence.LoadStepMapper;

import channels.NotificationChannels;

import app.mqtt.InjectableService;
import app.mqtt.AnalyticsUploader;
import app.mqtt.SyncContext;
import mqtt.ServiceCompanion;

import app.ble.scan.BleScanner;

import compat.ForegroundApi29;
import compat.ForegroundApi34;
import compat.NotificationBuilder;

import worker.BackgroundWorker;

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

import foreground.ForegroundHelper;

import reporting.CrashReporter;

import app.rx.SharedStreams;

import app.lte.collars.CollarsByMacMapper;
import app.lte.collars.ErrorLogger;

import ble.lte.commands.CallbackHandler;

import disposables.DisposableBag;
import disposables.SubscriptionHandle;

/**
 * Foreground service that runs a collar scan and an analytics uploader while it lives. isRunning
 * is true from the first start command until onDestroy.
 */
public final class PsBleLteCollarBeaconScanService extends InjectableService {

    public BleScanner bleScanner;

    public RatingTableDao dataSource;
    public SyncContext syncContext;

    public final Lazy viewModel;
    public static boolean isRunning;
    public static final ServiceCompanion Companion = new ServiceCompanion();

    public PsBleLteCollarBeaconScanService() {
        super(0);
        FocusRunnable initializer = new FocusRunnable(9, this);
        this.viewModel = new Lazy(initializer);
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override // app.mqtt.InjectableService, android.app.Service
    public final void onDestroy() {
        super.onDestroy();
        // Teardown order matters. The uploader is interrupted before its reference is dropped.
        // Clearing disposables also ends the scan subscription, because onStartCommand adds it to
        // both bags.
        PsBleLteCollarBeaconScanServiceViewModel psBleLteCollarBeaconScanServiceViewModel = (PsBleLteCollarBeaconScanServiceViewModel) this.viewModel.getValue();
        SyncContext syncContext = psBleLteCollarBeaconScanServiceViewModel.syncContext;
        AnalyticsUploader analyticsUploader = syncContext.uploader;
        if (analyticsUploader != null) {
            analyticsUploader.interrupt();
        }
        syncContext.uploader = null;
        syncContext.collarsByMac.clear();
        psBleLteCollarBeaconScanServiceViewModel.disposables.clear();
        isRunning = false;
        if (Build.VERSION.SDK_INT >= 24) {
            ForegroundHelper.removeForeground(this);
        }
        stopSelf();
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 26 a notification needs an existing channel. If the manager lookup returns
        // null, the channel is skipped and the notification is still built.
        if (sdkInt >= 26) {
            NotificationHelper.reset();
            NotificationChannel mChannel = NotificationChannels.create(getString(R.string.ps_app_notification_channel_id), getString(R.string.ps_app_notification_channel_description));
            NotificationManager notificationManager = (NotificationManager) SystemServices.getNotificationManager(this);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }
        NotificationBuilder builder = new NotificationBuilder(this, getString(R.string.ps_app_notification_channel_id));
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(getString(R.string.ps_ble_notification_title));
        builder.contentText = NotificationBuilder.limitCharSequenceLength(getString(R.string.ps_ble_notification_body));
        builder.notification.icon = R.drawable.ic_ps_ble_notification;
        Notification build = builder.build();
        RuntimeChecks.checkNotNullExpressionValue(build, "build(...)");
        int foregroundServiceType;
        // The foreground type is passed only from API 30. Below that it stays 0, and below API 29
        // the plain startForeground without a type is used.
        if (sdkInt >= 30) {
            foregroundServiceType = 16;
        } else {
            foregroundServiceType = 0;
        }
        // A failed startForeground does not stop the command. It is reported as a non-fatal on the
        // reporter's worker, and the scan still starts below.
        try {
            if (sdkInt >= 34) {
                ForegroundApi34.startForeground(this, 1, build, foregroundServiceType);
            } else if (sdkInt >= 29) {
                ForegroundApi29.startForeground(this, 1, build, foregroundServiceType);
            } else {
                startForeground(1, build);
            }
        } catch (Exception exception) {
            // Report the failure as a non-fatal crash on the reporter's background worker
            CrashController controller = CrashReporter.getInstance().core.controller;
            Thread thread = Thread.currentThread();
            controller.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            NonFatalReportTask reportTask = new NonFatalReportTask(controller, currentTimeMillis, exception, thread);
            BackgroundWorker backgroundWorker = controller.backgroundWorker;
            backgroundWorker.getClass();
            backgroundWorker.submit(new BackgroundTask(4, backgroundWorker, reportTask));
        }
        isRunning = true;
        PsBleLteCollarBeaconScanServiceViewModel psBleLteCollarBeaconScanServiceViewModel = (PsBleLteCollarBeaconScanServiceViewModel) this.viewModel.getValue();
        SyncContext syncContext = psBleLteCollarBeaconScanServiceViewModel.syncContext;
        // Every start command drops pending items and starts a new uploader thread, replacing the
        // stored reference.
        syncContext.collarsByMac.clear();
        AnalyticsUploader analyticsUploader = new AnalyticsUploader(syncContext);
        analyticsUploader.start();
        syncContext.uploader = analyticsUploader;
        DisposableBag scanDisposables = psBleLteCollarBeaconScanServiceViewModel.scanDisposables;
        // Clearing first keeps repeated start commands from stacking scan subscriptions.
        scanDisposables.clear();
        Observable flatMap = ((LteCollarDaoImpl) psBleLteCollarBeaconScanServiceViewModel.lteCollarDao).observeAllCollars().flatMap(CollarsByMacMapper.INSTANCE);
        RuntimeChecks.checkNotNullExpressionValue(flatMap, "flatMap(...)");
        // The scan is driven by the first collar list that is emitted. Errors go to ErrorLogger
        // and end this subscription.
        SubscriptionHandle subscribe = AppUtilsKt.firstOrError(flatMap).flatMapObservable(new LoadStepMapper(10, psBleLteCollarBeaconScanServiceViewModel)).subscribeOn(SharedStreams.threeSecondStream).subscribe(new CallbackHandler(17, psBleLteCollarBeaconScanServiceViewModel), ErrorLogger.INSTANCE);
        RuntimeChecks.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        RuntimeChecks.addTo(subscribe, scanDisposables);
        RuntimeChecks.addTo(subscribe, psBleLteCollarBeaconScanServiceViewModel.disposables);
        // 1 is Service.START_STICKY, so the system may recreate the service after killing it.
        return 1;
    }
}
