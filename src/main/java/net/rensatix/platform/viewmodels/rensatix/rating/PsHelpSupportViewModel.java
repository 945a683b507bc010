/*
 * Holds the help and support screen's state in one untyped LiveData, also exposed as
 * helpSupportStateView, which is the same object.
 */
package net.rensatix.platform.viewmodels.rensatix.rating;

import androidx.lifecycle.MutableLiveData;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsHelpSupportViewModel extends PsBaseViewModel {
    public final MutableLiveData<Object> helpSupportState = new MutableLiveData<>();
    public final MutableLiveData<Object> helpSupportStateView = helpSupportState;
}
