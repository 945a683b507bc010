/*
 * Callbacks bound to one ChoiceOfPetsFragment. When a launched activity returns RESULT_OK, any
 * PsModelPet parcelled under CREATED_PET is toggled as selected in the fragment's view model. The
 * fragment then subscribes to the collar again, whether or not a pet came back. startCollarLookup
 * puts the view model into LoadingState and runs syncPetCollars for the fragment's thing name
 * through applySchedulers. The subscription is added to the view model's disposables.
 */
package app.zallelia.connect;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.actions.FocusRunnable;

import checks.Checks;

import collarstates.LoadingState;

import listeners.ActionListener;

import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbCollarFoundViewModel;

import app.devices.GpsbProductRepository;

import app.util3.AppUtilsKt;
import app.util3.CsdUtilsKt;
import app.util3.FlowExtensions;

public final class GpsbCollarFoundCallbacks implements ActionListener, ActivityResultCallback<ActivityResult> {
    public final ChoiceOfPetsFragment fragment;

    public GpsbCollarFoundCallbacks(ChoiceOfPetsFragment choiceOfPetsFragment) {
        this.fragment = choiceOfPetsFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ActivityResult activityResult = obj;
        ChoiceOfPetsFragment.Companion companion = ChoiceOfPetsFragment.Companion;
        ChoiceOfPetsFragment fragment = this.fragment;
        Checks.checkNotNullParameter(fragment, "this$0");
        // Only RESULT_OK (-1) is acted on; a cancelled or other result leaves the pet selection
        // and the collar subscription as they were.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            PsModelPet psModelPet;
            if (intent != null) {
                // A null Intent or a missing CREATED_PET extra both leave psModelPet null, so no
                // pet is toggled.
                psModelPet = (PsModelPet) CsdUtilsKt.getParcelableFromIntent(intent, "CREATED_PET", PsModelPet.class);
            } else {
                psModelPet = null;
            }
            if (psModelPet != null) {
                fragment.getViewModel().toggleSelectedPet(psModelPet);
            }
            // This runs on every OK result, including one that carried no pet.
            fragment.subscribeToCollar();
        }
    }

    @Override
    public final void startCollarLookup() {
        ChoiceOfPetsFragment.Companion companion = ChoiceOfPetsFragment.Companion;
        ChoiceOfPetsFragment fragment = this.fragment;
        Checks.checkNotNullParameter(fragment, "this$0");
        PsGpsbCollarFoundViewModel viewModel = fragment.getViewModel();
        String str = fragment.getThingName();
        Checks.checkNotNullParameter(str, "thingName");
        // Loading is set before the sync is subscribed, so observers of mutableState see it while
        // the request runs.
        viewModel.mutableState.setValue(LoadingState.INSTANCE);
        // Adding the subscription to viewModel.disposables lets it be disposed with the rest of
        // that container, not with the fragment.
        Checks.addTo(FlowExtensions.subscribeBy(AppUtilsKt.applySchedulers(((GpsbProductRepository) viewModel.repository).syncPetCollars(str)), null, new FocusRunnable(25, viewModel), 1), viewModel.disposables);
    }
}
