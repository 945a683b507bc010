/*
 * Supplies the shared no-collar-found screen with its PetActions listener. onCollarSelected stores
 * the listener and getNoCollarView returns it, throwing if none was stored. refreshState does
 * nothing here.
 */
package app.zallelia.addpet;

import app.zallelia.ui.GpsbNoCollarFoundFragment;
import app.zallelia.ui.PetActions;

import kotlin.jvm.internal.Intrinsics;

public final class CollarSetupFragment extends GpsbNoCollarFoundFragment {
    public static final CollarSetupFragmentCompanion Companion = new CollarSetupFragmentCompanion();
    public PetActions listener;

    /** The add-pet flow's no-collar-found screen. */
    public static CollarSetupFragment newInstance() {
        return new CollarSetupFragment();
    }

    @Override // app.zallelia.ui.GpsbNoCollarFoundFragment
    public final PetActions getNoCollarView() {
        PetActions petActions = this.listener;
        if (petActions != null) {
            return petActions;
        }
        // Reaching this means getNoCollarView ran before onCollarSelected.
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        throw null;
    }

    @Override // app.zallelia.ui.GpsbNoCollarFoundFragment
    public final void onCollarSelected(PetActions listener) {
        this.listener = listener;
    }

    @Override // app.zallelia.ui.GpsbNoCollarFoundFragment
    public final void refreshState() {
    }
}
