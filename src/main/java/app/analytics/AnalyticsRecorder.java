/*
 * Stores analytics events in the local Room database. saveAnalytic, logEvent and trackEvent each
 * forward their name, type and bundle unchanged to the three-argument record. That method wraps
 * them in a PsDataAnalytic stamped with the current time and inserts it through the analytics DAO
 * inside one transaction. The two-argument record overload instead sends the event to the
 * analytics object from AppServicesKt.getAnalytics, and getInstance hands out the instance kept by
 * PsApplication.
 */
package app.analytics;

import app.data.dao.AnalyticsDao;
import app.data.dao.AnalyticsDaoImpl;
import app.db.room.AppDatabase;
import app.devices.MqttMessenger;
import app.devices.ProductSource;
import app.devices.RepositoryHolder;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.mqtt.AnalyticsUploader;

import android.os.Bundle;

import java.util.Date;
import java.util.LinkedList;

import net.rensatix.platform.data.models.analytic.PsDataAnalytic;
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType;

public final class AnalyticsRecorder {
    public AnalyticsUploader handler;
    public final RepositoryHolder database;
    public final ProductSource dataStore;
    public final MqttMessenger cacheStore;
    public final CompositeDisposable lock = new CompositeDisposable();
    public final LinkedList pending = new LinkedList();

    public AnalyticsRecorder(RepositoryHolder repositoryHolder, ProductSource productSource, MqttMessenger mqttMessenger) {
        this.database = repositoryHolder;
        this.dataStore = productSource;
        this.cacheStore = mqttMessenger;
    }

    /** The name most callers use for record. */
    public final void saveAnalytic(String name, PsDataAnalyticType type, Bundle bundle) {
        record(name, type, bundle);
    }

    /** saveAnalytic under the names the litter box screens call it. */
    public final void logEvent(String name, PsDataAnalyticType type, Bundle bundle) {
        saveAnalytic(name, type, bundle);
    }

    public final void trackEvent(String name, PsDataAnalyticType type, Bundle bundle) {
        saveAnalytic(name, type, bundle);
    }

    /**
     * Runs synchronously on the calling thread, and the Date is taken when record is called,
     * before the insert.
     */
    public final void record(String name, PsDataAnalyticType psDataAnalyticType, Bundle bundle) {
        Date date = new Date();
        PsDataAnalytic psDataAnalytic = new PsDataAnalytic(0L, name, psDataAnalyticType, date, bundle, 1, null);
        RepositoryHolder repositoryHolder = this.database;
        repositoryHolder.getClass();
        // The DAO comes from the holder's secondLazy and is cast to AnalyticsDaoImpl so its
        // database and insert adapter can be reached directly; any other DAO implementation would
        // fail this cast.
        AnalyticsDaoImpl dao = (AnalyticsDaoImpl) (AnalyticsDao) repositoryHolder.secondLazy.getValue();
        AppDatabase appDatabase = dao.database;
        appDatabase.assertNotSuspendingTransaction();
        // endTransaction sits in finally so the transaction is closed whatever happens; if insert
        // throws, setTransactionSuccessful is skipped, Room rolls the insert back, and the
        // exception propagates.
        appDatabase.beginTransaction();
        try {
            dao.insertAdapter.insert(psDataAnalytic);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    /** The app's recorder (PsApplication's appServices, built at start). */
    public static AnalyticsRecorder getInstance() {
        return net.rensatix.platform.application.PsApplication.appServices;
    }

    /** Logs the event to Firebase Analytics, beside the app's own analytics record. */
    public final void record(String name, Bundle bundle) {
        app.di.AppServicesKt.getAnalytics().logEvent(name, bundle);
    }
}
