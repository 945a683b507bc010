package net.rensatix.platform.viewmodels.rensatix.rating;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.MutableLiveData;
import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsEmailSupportViewModel extends PsBaseViewModel {

    public final MutableLiveData<PsWebServiceResult> mutableResult = new MutableLiveData<>();
    /**
     * Refers to the same holder as mutableResult, so both names always reach one object.
     */
    public final MutableLiveData result;

    public PsEmailSupportViewModel(SavedStateHandle savedStateHandle) {
        result = mutableResult;
    }
}
