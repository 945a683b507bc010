/*
 * Turns a list of cradles (mode 0) or collars (any other mode) into one Completable that pushes
 * the same notification preferences to each device. For each device it builds a JSON body from the
 * preferences and calls the matching PsApiGpsLteService save method, keyed by thing name. It then
 * chains a DAO update that runs only after that call completes. The per-device chains are merged,
 * so they run concurrently. The merged Completable completes once all of them do, or fails on the
 * first error. The repository supplies the API service and the DAOs, and the preferences stay
 * fixed from construction on.
 */
package app.devices;

import app.collections.CollectionExtensions;
import app.data.dao.LteCollarDaoImpl;
import app.data.dao.LteCradleDao;
import app.data.dao.LteCradlePreferencesUpdate;
import app.data.dao.SettingsFlagsUpdate;
import com.google.gson.JsonObject;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.rensatix.platform.api.services.PsApiGpsLteService;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteCradle;
import net.rensatix.platform.data.models.lte.PsLteProductPreferences;

public final class NotificationSaver implements Function {
    public final int mode;
    public final CollarRepository context;
    public final PsLteProductPreferences preferences;

    /**
     * The mode is the last parameter, although it is the first field assigned.
     */
    public NotificationSaver(CollarRepository lteCollarRepository, PsLteProductPreferences psLteProductPreferences, int i) {
        this.mode = i;
        this.context = lteCollarRepository;
        this.preferences = psLteProductPreferences;
    }

    // Saves the notification preferences for every device remotely, then updates the local database.
    public final CompletableSource buildNotificationCompletable(List list) {
        // The mode fixes the element type, so a list of the wrong device type throws
        // ClassCastException during iteration.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(list, "cradles");
                Iterable iterable = (Iterable) list;
                // Sized to the input because exactly one Completable is added per device.
                ArrayList arrayList = new ArrayList(CollectionExtensions.sizeOf(iterable));
                for (PsLteCradle psLteCradle : (Iterable<PsLteCradle>) iterable) {
                    PsApiGpsLteService apiService = this.context.apiService;
                    String thingName = psLteCradle.getThingName();
                    Intrinsics.checkNotNullParameter(this.preferences, "cradlePreferences");
                    JsonObject body = new JsonObject();
                    // The cradle body carries two flags, while the local update built below also
                    // writes the low-battery flag.
                    body.addProperty("sendErrorNotifications", this.preferences.getSendErrorNotifications());
                    body.addProperty("sendExtendedOfflineNotifications", this.preferences.getSendExtendedOfflineNotifications());
                    Completable saveCradleNotifications = apiService.saveCradleNotifications(thingName, body);
                    String thingName2 = psLteCradle.getThingName();
                    boolean sendErrorNotifications = this.preferences.getSendErrorNotifications();
                    boolean sendExtendedOfflineNotifications = this.preferences.getSendExtendedOfflineNotifications();
                    boolean sendLowBatteryNotifications = this.preferences.getSendLowBatteryNotifications();
                    LteCradleDao cradleDao = (LteCradleDao) this.context.cradleDao;
                    LteCradlePreferencesUpdate update = new LteCradlePreferencesUpdate(cradleDao, sendErrorNotifications, sendExtendedOfflineNotifications, sendLowBatteryNotifications, thingName2);
                    // andThen starts the local write only after the remote save completes, so a
                    // failed save skips it. fromCallable defers the DAO call until subscription.
                    arrayList.add(saveCradleNotifications.andThen(Completable.fromCallable(update)));
                }
                Completable[] completableArr = (Completable[]) arrayList.toArray(new Completable[0]);
                // With an empty list the array has zero elements, and mergeArray then completes at
                // once without any network call.
                return Completable.mergeArray((CompletableSource[]) Arrays.copyOf(completableArr, completableArr.length));
            default:
                Intrinsics.checkNotNullParameter(list, "collars");
                Iterable iterable2 = (Iterable) list;
                ArrayList arrayList2 = new ArrayList(CollectionExtensions.sizeOf(iterable2));
                for (PsLteCollar psLteCollar : (Iterable<PsLteCollar>) iterable2) {
                    PsApiGpsLteService apiService2 = this.context.apiService;
                    String thingName3 = psLteCollar.getThingName();
                    Intrinsics.checkNotNullParameter(this.preferences, "collarPreferences");
                    JsonObject body2 = new JsonObject();
                    // The collar body carries four flags: pet escape, error, low battery and
                    // extended offline.
                    body2.addProperty("sendPetEscapeNotifications", this.preferences.getSendPetEscapeNotifications());
                    body2.addProperty("sendErrorNotifications", this.preferences.getSendErrorNotifications());
                    body2.addProperty("sendLowBatteryNotifications", this.preferences.getSendLowBatteryNotifications());
                    body2.addProperty("sendExtendedOfflineNotifications", this.preferences.getSendExtendedOfflineNotifications());
                    Completable saveCollarNotifications = apiService2.saveCollarNotifications(thingName3, body2);
                    String thingName4 = psLteCollar.getThingName();
                    boolean sendPetEscapeNotifications = this.preferences.getSendPetEscapeNotifications();
                    boolean sendErrorNotifications2 = this.preferences.getSendErrorNotifications();
                    boolean sendExtendedOfflineNotifications2 = this.preferences.getSendExtendedOfflineNotifications();
                    boolean sendLowBatteryNotifications2 = this.preferences.getSendLowBatteryNotifications();
                    LteCollarDaoImpl collarDao = (LteCollarDaoImpl) this.context.collarDao;
                    // The arguments go pet escape, error, low battery, extended offline, thing
                    // name, which is not the order the locals were read above. Keep this order
                    // when editing.
                    SettingsFlagsUpdate update2 = new SettingsFlagsUpdate(collarDao, sendPetEscapeNotifications, sendErrorNotifications2, sendLowBatteryNotifications2, sendExtendedOfflineNotifications2, thingName4);
                    arrayList2.add(saveCollarNotifications.andThen(Completable.fromCallable(update2)));
                }
                Completable[] completableArr2 = (Completable[]) arrayList2.toArray(new Completable[0]);
                return Completable.mergeArray((CompletableSource[]) Arrays.copyOf(completableArr2, completableArr2.length));
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Both branches call the same method, which checks the mode again to choose cradles or
        // collars.
        switch (this.mode) {
            case 0:
                return buildNotificationCompletable((List) obj);
            default:
                return buildNotificationCompletable((List) obj);
        }
    }
}
