package app.zallelia.addpet;

import app.zallelia.ui.CollarAssignListener;

import app.ui.widget.Intrinsics;

public final class PetModelFragment extends HiltSupportFragmentBase {
    public static final PetModelFragmentCompanion Companion = new PetModelFragmentCompanion();
    public CollarAssignListener listener;

    @Override // app.zallelia.ui.SavingFenceToCollarFragment
    public final CollarAssignListener getListener() {
        CollarAssignListener collarAssignListener = this.listener;
        if (collarAssignListener != null) {
            return collarAssignListener;
        }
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
}
