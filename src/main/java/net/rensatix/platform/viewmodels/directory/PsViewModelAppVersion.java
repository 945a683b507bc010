/*
 * A view model that extends PsBaseViewModel, adds no fields and does not read the saved state
 * handle it is given.
 */
package net.rensatix.platform.viewmodels.directory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.MutableLiveData;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsViewModelAppVersion extends PsBaseViewModel {

    public PsViewModelAppVersion(SavedStateHandle savedStateHandle) {
        super();
        // Version holders are created but never kept
        new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
