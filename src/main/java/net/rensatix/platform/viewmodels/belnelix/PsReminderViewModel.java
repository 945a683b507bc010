/*
 * Backs the litter box reminder screen with two paths to the reminder service.
 * getRemindersForProduct starts a fetch whose response ProductResponseHandler kind 6 receives with
 * the database and the thing name, and it returns live data over reminders_table that reruns its
 * query when that table changes. updateReminders sends a patch, passes the response through the
 * same handler kind and then calls the caller's callback. showError picks the failures out of
 * remindersData.
 */
package net.rensatix.platform.viewmodels.belnelix;

import app.navigation.ServiceConfig;

import app.data.dao.QueryCallable;
import app.data.dao.ProductsDaoImpl;

import app.db.room.DashboardLiveData;
import app.db.room.QueryStatement;

import kotlin.jvm.internal.Intrinsics;

import app.scheduler.handler.SchedulerHolder;

import app.devices.ProductResponseHandler;
import app.devices.RepositoryErrorHandler;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.lifecycle.MediatorLiveData;

import app.either.Left;

import android.content.Context;
import com.google.gson.JsonObject;
import kotlin.jvm.functions.Function2;

import androidx.lifecycle.MutableLiveData;
import app.util3.CodeHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.di.AppServicesKt;

import net.rensatix.platform.data.database.PsDatabaseCompanion;

import net.rensatix.platform.api.services.PsApiReminderService;
import net.rensatix.platform.data.database.PsDatabase;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

import app.rx.SharedStreams;

public final class PsReminderViewModel extends PsBaseViewModel {

    public final MutableLiveData remindersData = new MutableLiveData();
    public final MutableLiveData remindersDataView = remindersData;

    /**
     * Holds only the updateReminders requests. onCleared clears it, which disposes any request
     * still running so its callback is not invoked afterwards, while the container stays usable.
     */
    public final CompositeDisposable reminderSubscriptions = new CompositeDisposable();

    /** Gets each failed save (a Left in remindersData), so the screen can tell the user. */
    public final MediatorLiveData showError = new MediatorLiveData();

    /** Set once the user has confirmed a new value in one of the screen's pickers. */
    public boolean dataChanged;

    public PsReminderViewModel() {
        // Only Left values are forwarded, so a Right leaves the last error in place. As with any
        // MediatorLiveData, the source is watched only while showError has an active observer.
        showError.addSource(remindersData, result -> {
            if (result instanceof Left) {
                showError.setValue(result);
            }
        });
    }

    public final boolean isDataChanged() {
        return dataChanged;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        reminderSubscriptions.clear();
    }

    /**
     * Returns the moment dayOfMonth days from now at the HH:mm given in timeString, with seconds
     * set to zero. For example, with timeString "07:30" and dayOfMonth 2, the calendar moves two
     * days ahead, the hour becomes 7 and the minute 30, giving "<that date>T07:30:00.000Z".
     */
    public static String computeReminderTime(int dayOfMonth, String timeString) {
        Calendar reminderTime = Calendar.getInstance();
        // Field 5 is Calendar.DAY_OF_MONTH. add rolls over month and year ends, and a negative
        // count moves back.
        reminderTime.add(5, dayOfMonth);
        // timeString needs two digits at positions 0-1 and 3-4. A shorter string throws
        // StringIndexOutOfBoundsException and non-digits throw NumberFormatException; the
        // character between the two pairs is not read.
        String substring = timeString.substring(0, 2);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        Integer valueOf = Integer.valueOf(substring);
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(...)");
        // Field 11 is HOUR_OF_DAY, so "19" means 7 PM; fields 12 and 13 below are MINUTE and
        // SECOND.
        reminderTime.set(11, valueOf.intValue());
        String substring2 = timeString.substring(3, 5);
        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
        Integer valueOf2 = Integer.valueOf(substring2);
        Intrinsics.checkNotNullExpressionValue(valueOf2, "valueOf(...)");
        reminderTime.set(12, valueOf2.intValue());
        reminderTime.set(13, 0);
        String pattern = "yyyy-MM-dd'T'HH:mm:ss";
        // SimpleDateFormat uses the default time zone, so the digits are local wall-clock time.
        // ".000Z" is appended as fixed text, and the calendar's milliseconds are not printed.
        String reminderFormat = new SimpleDateFormat(pattern, Locale.getDefault()).format(reminderTime.getTime()) + ".000Z";
        Intrinsics.checkNotNull(reminderFormat);
        return reminderFormat;
    }

    public final DashboardLiveData getRemindersForProduct(String thingName) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        PsApiReminderService rootServiceInterface = (PsApiReminderService) CodeHelpers.createService(ServiceConfig.sfReminderService, true, PsApiReminderService.class, "create(...)");
        Context appContext = AppServicesKt.getAppContext();
        PsDatabase db = PsDatabaseCompanion.getInstance(appContext);
        rootServiceInterface.getReminderForProduct(thingName)
                .subscribeOn(SharedStreams.threeSecondStream)
                .observeOn(SchedulerHolder.getScheduler())
                .subscribe(new ProductResponseHandler(6, db, thingName),
                        RepositoryErrorHandler.reminderErrorHandler);
        ProductsDaoImpl reminderDao = (ProductsDaoImpl) db.reminderDao();
        // One bind argument, filled at index 1 with thingName for the LIKE comparison.
        QueryStatement query = QueryStatement.acquire(1, "SELECT * FROM reminders_table WHERE thingName LIKE ?");
        query.bindString(1, thingName);
        // The live data watches reminders_table, so any write to that table reruns the query and
        // observers get the new rows; QueryCallable kind 5 runs the query with this DAO.
        return reminderDao.database.invalidationTracker.createLiveData(new String[]{"reminders_table"}, new QueryCallable(reminderDao, query, 5));
    }

    /**
     * Sends one reminder patch. On success the returned reminders are stored like a fetch (so the
     * reminder live data updates) and callback hears (response, null); on failure (null, error).
     */
    public final void updateReminders(String thingName, JsonObject body, Function2 callback) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        PsApiReminderService service = (PsApiReminderService) CodeHelpers.createService(ServiceConfig.sfReminderService, true, PsApiReminderService.class, "create(...)");
        PsDatabase db = PsDatabaseCompanion.getInstance(AppServicesKt.getAppContext());
        ProductResponseHandler store = new ProductResponseHandler(6, db, thingName);
        // Kept in reminderSubscriptions so onCleared can dispose it; if that happens first, the
        // callback is never called.
        reminderSubscriptions.add(service.updateReminder(thingName, body)
                .subscribeOn(SharedStreams.threeSecondStream)
                .observeOn(SchedulerHolder.getScheduler())
                .subscribe(response -> {
                    store.accept(response);
                    callback.invoke(response, null);
                }, error -> callback.invoke(null, error)));
    }
}
