/*
 * Adds version live data and a versionName, empty by default, to the shared base.
 */
package net.rensatix.platform.viewmodels;

import androidx.lifecycle.MutableLiveData;

public final class PsVersionViewModel extends PsBaseViewModel {
    public final MutableLiveData mutableVersionData = new MutableLiveData();
    public final MutableLiveData versionData = mutableVersionData;

    public String versionName = "";
}
