package net.rensatix.platform.viewmodels.rensatix.rating;

import androidx.lifecycle.V_2;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsHelpSupportViewModel extends PsBaseViewModel {
    public final V_2 helpSupportState = new V_2();
    /**
     * This is the same object as helpSupportState, not a second one, so both names see every
     * update.
     */
    public final V_2 helpSupportStateView = helpSupportState;
}
