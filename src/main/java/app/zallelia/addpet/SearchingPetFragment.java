/*
 * Add-pet flow's collar-search screen. bindListener stores the PetListListener that getListener
 * hands back to the base screen. prepareSearch logs a screen-view event with the thing name and
 * the pet's id.
 */
package app.zallelia.addpet;

import app.analytics.AnalyticsTracker;

import app.coroutines2.BundleUtils;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import net.rensatix.platform.data.models.pet.PsModelPet;

import app.zallelia.ui.PetListListener;
import app.zallelia.ui.SearchingCollarFragment;

public final class SearchingPetFragment extends SearchingCollarFragment {
    public static final SearchingPetFragmentCompanion Companion = new SearchingPetFragmentCompanion();
    public PetListListener listener;

    @Override // app.zallelia.ui.SearchingCollarFragment
    public final PetListListener getListener() {
        PetListListener petListListener = this.listener;
        if (petListListener != null) {
            return petListListener;
        }
        // Called before bindListener, this throws instead of returning null.
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        throw null;
    }

    @Override // app.zallelia.ui.SearchingCollarFragment
    public final void prepareSearch() {
        // requireContext throws IllegalStateException when the fragment is detached, so
        // prepareSearch must run while it is attached.
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        String thingName = getThingName();
        PsModelPet pet = getPet();
        // With no pet, ps_pet is logged as null and the event is still sent.
        AnalyticsTracker.trackScreen(contextRequireContext, "gpsb_pets_add_searching", BundleUtils.bundleOf(new Pair("ps_thing_name", thingName), new Pair("ps_pet", pet != null ? pet.getPetId() : null)));
    }

    @Override // app.zallelia.ui.SearchingCollarFragment
    public final void bindListener(PetListListener listener) {
        this.listener = listener;
    }
}
