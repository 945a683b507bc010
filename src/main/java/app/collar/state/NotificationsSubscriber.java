/*
 * Consumer that turns the result of a notifications load into NotificationState values on the view
 * model. One class plays two roles, chosen by index: 0 treats the value as a Pair of a collar list
 * and product preferences, while any other index treats it as a Throwable and posts
 * ErrorNotifications. On success it works out whether a subscription is active, may first set a
 * SetUpSubscriptionDialog that names the pets, and then sets LoadedNotifications.
 */
package app.collar.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteProductPreferences;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;
import net.rensatix.platform.viewmodels.lte.settings.PsLteSettingsNotificationsViewModel;

public final class NotificationsSubscriber implements Consumer {
    /**
     * Chooses the role and is fixed at construction.
     */
    public final int index;
    public final PsLteSettingsNotificationsViewModel viewModel;

    public NotificationsSubscriber(PsLteSettingsNotificationsViewModel viewModel, int n) {
        this.index = n;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object object) {
        int n = this.index;
        PsLteSettingsNotificationsViewModel viewModel = this.viewModel;
        switch (n) {
            // The error path uses postValue, which MutableLiveData allows from any thread, whereas
            // the success path uses setValue, which must run on the main thread.
            default: {
                Intrinsics.checkNotNullParameter((Throwable) object, "it");
                viewModel.notificationState.postValue(ErrorNotifications.INSTANCE);
                return;
            }
            case 0:
        }
        kotlin.Pair pair = (kotlin.Pair) object;
        Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        List collars = (List) pair.getFirst();
        PsLteProductPreferences preferences = (PsLteProductPreferences) pair.getSecond();
        Iterable iterable = (Iterable) collars;
        // a subscription is active when any collar holds a license
        boolean hasActiveSubscription = false;
        // An empty collection skips the scan and leaves the flag false; any other iterable is
        // walked until the first licensed collar.
        if (!(iterable instanceof Collection && ((Collection) iterable).isEmpty())) {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                if (((PsLteCollar) iterator.next()).getLteConnection().getHasLicense()) {
                    hasActiveSubscription = true;
                    break;
                }
            }
        }
        // The dialog is offered only when no collar is licensed and the state is still
        // LoadingNotifications. Once LoadedNotifications is set below, later emissions no longer
        // match, so the dialog is skipped until the state is set back to LoadingNotifications.
        if (!hasActiveSubscription && viewModel.notificationState.getValue() instanceof LoadingNotifications) {
            androidx.lifecycle.MutableLiveData notificationState = viewModel.notificationState;
            ArrayList<String> petNames = new ArrayList<String>();
            for (PsLteCollar collar : (Iterable<PsLteCollar>) iterable) {
                PsModelPet pet = collar.getPet();
                PsModelPetProfile profile;
                String name;
                if (pet != null && (profile = pet.getProfile()) != null) {
                    name = profile.getName();
                } else {
                    name = null;
                }
                // Collars that lack a pet, a profile or a name are skipped, so the joined text can
                // be empty.
                if (name != null) {
                    petNames.add(name);
                }
            }
            // Joins with ", " and uses no prefix, suffix or limit: pets named Rex and Bo give
            // "Rex, Bo".
            String names = kotlin.collections.CollectionsKt.joinToString(petNames, ", ", "", "", -1, "...", null);
            notificationState.setValue(new SetUpSubscriptionDialog(names));
        }
        // Runs on every success whether or not the dialog was set, so LoadedNotifications is the
        // value left in place.
        androidx.lifecycle.MutableLiveData notificationState = viewModel.notificationState;
        NotificationViewData viewData = new NotificationViewData(hasActiveSubscription, new FlagEventD(preferences.getSendPetEscapeNotifications()), new FlagEventC(preferences.getSendErrorNotifications()), new FlagEventA(preferences.getSendLowBatteryNotifications()), new FlagEventB(preferences.getSendExtendedOfflineNotifications()));
        notificationState.setValue(new LoadedNotifications(viewData));
    }
}
