/*
 * Base fragment that turns the view lifecycle into ordered hooks and builds arguments describing
 * the host's pet collar. onViewCreated runs onPrepareView, onSetup and onLateSetup in that order,
 * and onResume runs onVisible. All four hooks do nothing unless a subclass overrides them.
 * createCollarArguments reads the collar from an ActGpsbVelnoNix host.
 */
package app.collar4;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarKt;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.views.gpsb.home.settings.pets.velnonix.ActGpsbVelnoNix;

import app.base.Base;

public abstract class CollarBaseFragment extends Base {
    /**
     * Collar extras are built only when the host is ActGpsbVelnoNix. Any other host, or no
     * host at all, gets an empty Bundle.
     */
    public final Bundle createCollarArguments() {
        Bundle bundle;
        ActGpsbVelnoNix collar;
        FragmentActivity activity = getActivity();
        if (activity instanceof ActGpsbVelnoNix) {
            collar = (ActGpsbVelnoNix) activity;
        } else {
            collar = null;
        }
        if (collar != null) {
            Pair[] pairs = new Pair[4];
            pairs[0] = new Pair("ps_thing_name", collar.getPetCollar().getThingName());
            PsModelPet pet = collar.getPetCollar().getPet();
            // A collar without a pet still gets the ps_pet key, with a null value.
            pairs[1] = new Pair("ps_pet", pet != null ? pet.getPetId() : null);
            pairs[2] = new Pair("ps_collar_serial", PsGpsbPetCollarKt.collarNameFormatted(collar.getPetCollar()));
            pairs[3] = new Pair("ps_collar_module", collar.getPetCollar().getModuleId());
            bundle = BundleKt.bundleOf(pairs);
        } else {
            bundle = new Bundle();
        }
        return bundle;
    }

    public void onLateSetup() {
    }

    public void onPrepareView() {
    }

    public void onSetup() {
    }

    public void onVisible() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume is final, so subclasses react to each resume through onVisible instead.
        onVisible();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Order matters to subclasses: preparation runs before setup, and late setup sees both
        // already done.
        onPrepareView();
        onSetup();
        onLateSetup();
    }
}
