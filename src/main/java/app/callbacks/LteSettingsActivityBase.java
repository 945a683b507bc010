/*
 * Ties a PsLteCommonSettingsViewModel to the activity lifecycle. onCreate subscribes to its
 * loading-state LiveData, onResume asks it to load products, and onStop disposes it. Every method
 * casts this to ActLteSettings to reach the view model through viewModelDelegate, so the class
 * works only when the running instance is an ActLteSettings.
 */
package app.callbacks;


import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.w0_2;

import app.fragments.ToolbarBaseActivity;
import app.schedule.ui.FunctionObserverAdapter;

import android.app.Dialog;

import net.rensatix.platform.viewmodels.lte.dashboard.PsLteCommonSettingsViewModel;
import net.rensatix.platform.views.lte.settings.ActLteSettings;

public abstract class LteSettingsActivityBase extends ToolbarBaseActivity {

    public Dialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException for any subclass that is not ActLteSettings.
        PsLteCommonSettingsViewModel settingsViewModel = (PsLteCommonSettingsViewModel) ((ActLteSettings) this).viewModelDelegate.getValue();

        LiveData commonSettingsLiveData = settingsViewModel.getLoadingState();

        // Reacts to every change of the loading flag while this activity is alive
        commonSettingsLiveData.observe(this, new FunctionObserverAdapter(25, (kotlin.jvm.functions.Function1) new w0_2(26, this, settingsViewModel)));
    }

    @Override
    public final void onResume() {
        // Products are requested on every resume, so each return after onStop's dispose triggers a
        // new load.
        super.onResume();

        ((PsLteCommonSettingsViewModel) ((ActLteSettings) this).viewModelDelegate.getValue()).loadProducts();
    }

    @Override
    public final void onStop() {
        ((PsLteCommonSettingsViewModel) ((ActLteSettings) this).viewModelDelegate.getValue()).dispose();
        super.onStop();
    }
}
