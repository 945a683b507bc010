/*
 * Holds the scanner, the DAO and the SyncContext given to the constructor, together with a
 * CompositeDisposable created for each instance. It has no methods of its own; the two alias
 * fields point to the same objects as collarDao and beaconPoolThread.
 */
package net.rensatix.platform.viewmodels.service;

import app.data.dao.RatingTableDao;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.mqtt.SyncContext;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

import app.ble.scan.BleScanner;

public final class PsBleLteCollarBeaconScanServiceViewModel extends PsBaseViewModel {
    public final BleScanner beaconHandler;
    public final RatingTableDao collarDao;
    public final SyncContext beaconPoolThread;
    public final CompositeDisposable scanDisposables;
    /** beaconPoolThread and collarDao under the names the scan service reads them by. */
    public final SyncContext syncContext;
    public final RatingTableDao lteCollarDao;

    /**
     * Each argument is checked before any field is set, so a null argument throws and no instance
     * is built.
     */
    public PsBleLteCollarBeaconScanServiceViewModel(BleScanner beaconHandler, RatingTableDao collarDao, SyncContext beaconPoolThread) {
        Intrinsics.checkNotNullParameter(beaconHandler, "beaconHandler");
        Intrinsics.checkNotNullParameter(collarDao, "collarDao");
        Intrinsics.checkNotNullParameter(beaconPoolThread, "beaconPoolThread");
        this.beaconHandler = beaconHandler;
        this.collarDao = collarDao;
        this.beaconPoolThread = beaconPoolThread;
        // Created here rather than passed in, so each view model has its own container.
        this.scanDisposables = new CompositeDisposable();
        this.syncContext = beaconPoolThread;
        this.lteCollarDao = collarDao;
    }
}
