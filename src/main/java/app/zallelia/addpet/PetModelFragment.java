/*
 * Add-pet flow's fence-to-collar screen. It holds the CollarAssignListener the base screen calls
 * back through, set by bindListener and read by getListener, and refreshFence does nothing.
 * newInstance packs the collar and thing name into the arguments, while ActionClickListener builds
 * this fragment directly with a PET_MODEL_KEY bundle instead.
 */
package app.zallelia.addpet;

import android.os.Bundle;
import app.zallelia.ui.SavingFenceToCollarFragment;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;

import app.zallelia.ui.CollarAssignListener;

import kotlin.jvm.internal.Intrinsics;

public final class PetModelFragment extends HiltSupportFragmentBase {
    public static final PetModelFragmentCompanion Companion = new PetModelFragmentCompanion();
    public CollarAssignListener listener;

    @Override // app.zallelia.ui.SavingFenceToCollarFragment
    public final CollarAssignListener getListener() {
        CollarAssignListener collarAssignListener = this.listener;
        if (collarAssignListener != null) {
            return collarAssignListener;
        }
        // Calling getListener before bindListener ends here with
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        throw null;
    }

    @Override // app.zallelia.ui.SavingFenceToCollarFragment
    public final void refreshFence() {
    }

    @Override // app.zallelia.ui.SavingFenceToCollarFragment
    public final void bindListener(CollarAssignListener collarAssignListener) {
        this.listener = collarAssignListener;
    }

    /** Saves the base unit's fence to [collar] (the step after its pet is confirmed). */
    public static PetModelFragment newInstance(String thingName, PsGpsbPetCollar collar) {
        PetModelFragment fragment = new PetModelFragment();
        Bundle arguments = new Bundle();
        // A null collar or thing name is stored as given; nothing is checked here.
        arguments.putParcelable(SavingFenceToCollarFragment.CONST_ARGS_COLLAR, collar);
        arguments.putString(SavingFenceToCollarFragment.CONST_ARGS_COLLAR_THING_NAME, thingName);
        fragment.setArguments(arguments);
        return fragment;
    }
}
