package net.rensatix.platform.viewmodels.rensatix.rating;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.t_2;

import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsEmailSupportViewModel extends PsBaseViewModel {

    public final t_2<PsWebServiceResult> mutableResult = new t_2<>();
    /**
     * Refers to the same holder as mutableResult, so both names always reach one object.
     */
    public final t_2 result;

    public PsEmailSupportViewModel(SavedStateHandle savedStateHandle) {
        result = mutableResult;
    }
}
