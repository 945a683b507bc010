/*
 * Builds the Intent that launches the boundary onboarding activity. It puts the thing name, pet
 * and friendly names, found device, hub location and every flag of the options object into the
 * extras under fixed keys. A bit mask lets callers omit arguments: set bits reset those arguments
 * first, and context and options are checked afterwards, before the bundle is built.
 */
package gpsb.onboarding;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;

import net.rensatix.platform.data.models.rensatix.PsBleDevice;
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;

/**
 * Factory class for creating onboarding intents
 */
public class OnboardingIntentFactory {
    // Each set bit of mask replaces the matching argument with its default value
    public static Intent createIntent(OnboardingIntentFactory factory,
            Context context,
            String thingName,
            String petName,
            String friendlyName,
            PsBleDevice device,
            LatLng hubLocation,
            ErrorCompanion options,
            int mask) {
        // Bit 1 is not tested. For example, mask 66 (2 + 64) clears thingName and replaces
        // options, keeping the other values passed.
        if ((mask & 2) != 0) {
            thingName = null;
        }

        if ((mask & 4) != 0) {
            petName = null;
        }

        if ((mask & 8) != 0) {
            friendlyName = null;
        }

        if ((mask & 16) != 0) {
            device = null;
        }

        if ((mask & 32) != 0) {
            hubLocation = null;
        }

        if ((mask & 64) != 0) {
            // Default options: seven false flags with mask 127, which has all seven low bits set.
            options = new ErrorCompanion(false, false, false, false, false, false, false, 127);
        }

        // Dereferencing the factory throws if it is null; apart from that, the factory is not
        // used.
        factory.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(options, "options");
        Intent intent = new Intent(context, ActGpsbOnboarding.class);
        // A null name, device or location is still put into the bundle under its key, with a null
        // value.
        intent.putExtras(BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair("CONST_THING_NAME", thingName), new kotlin.Pair("CONST_IS_UPDATING_BOUNDARY", options.isUpdatingBoundary), new kotlin.Pair("CONST_IS_REPLACING_BOUNDARY", options.isReplacingBoundary), new kotlin.Pair("CONST_IS_CHECK_FOR_UPDATES", options.isCheckForUpdates), new kotlin.Pair("CONST_IS_CHECK_FOR_UPDATES_TO_ADD_COLLAR", options.isCheckForUpdatesToAddCollar), new kotlin.Pair("CONST_IS_CREATE_BOUNDARY", options.isCreateBoundary), new kotlin.Pair("CONST_IS_ASSIGNING_HUB_ID", options.isAssigningHubId), new kotlin.Pair("CONST_HUB_LOCATION", hubLocation), new kotlin.Pair("CONST_IS_FINDING_FENCE", options.isFindingFence), new kotlin.Pair("CONST_PET_NAME", petName), new kotlin.Pair("CONST_FRIENDLY_NAME", friendlyName), new kotlin.Pair("CONST_DEVICE_FOUND", device)}));
        return intent;
    }
}
