/*
 * Add-pet flow's collar setup screen. bindListener stores the PetSetupListener that the base
 * screen fetches through getListener, and prepareSetup records a screen-view analytics event.
 * newInstance builds the fragment with only a thing name in its arguments.
 */
package app.zallelia.addpet;

import app.analytics.AnalyticsTracker;

import app.coroutines2.BundleUtils;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import net.rensatix.platform.data.models.pet.PsModelPet;

import app.zallelia.ui.PetSetupListener;
import app.zallelia.ui.SettingUpYourCollarFragment;

public final class SetupCollarFragment extends SettingUpYourCollarFragment {
    public static final SetupCollarFragmentCompanion Companion = new SetupCollarFragmentCompanion();
    public PetSetupListener listener;

    @Override // app.zallelia.ui.SettingUpYourCollarFragment
    public final PetSetupListener getListener() {
        PetSetupListener petSetupListener = this.listener;
        if (petSetupListener != null) {
            return petSetupListener;
        }
        // Reached when getListener runs before bindListener has stored a listener.
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        throw null;
    }

    @Override // app.zallelia.ui.SettingUpYourCollarFragment
    public final void prepareSetup() {
        // requireContext throws IllegalStateException while detached, so prepareSetup is only
        // valid on an attached fragment.
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        String thingName = getThingName();
        PsModelPet pet = getPet();
        // The event carries the thing name and, when getPet returns a pet, its id; otherwise
        // ps_pet is null.
        AnalyticsTracker.trackScreen(contextRequireContext, "gpsb_pets_add_setting_up_collar", BundleUtils.bundleOf(new Pair("ps_thing_name", thingName), new Pair("ps_pet", pet != null ? pet.getPetId() : null)));
    }

    @Override // app.zallelia.ui.SettingUpYourCollarFragment
    public final void bindListener(PetSetupListener listener) {
        this.listener = listener;
    }

    /** Pairs a new collar with the base unit [thingName] (no pet chosen yet). */
    public static SetupCollarFragment newInstance(String thingName) {
        SetupCollarFragment fragment = new SetupCollarFragment();
        android.os.Bundle arguments = new android.os.Bundle();
        // The bundle holds no pet entry, only the thing name under CONST_THING_NAME.
        arguments.putString("CONST_THING_NAME", thingName);
        fragment.setArguments(arguments);
        return fragment;
    }
}
