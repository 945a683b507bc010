/*
 * One click listener class serves GpsbFenceFragment, with its behaviour chosen by actionId. Ids 0
 * and 4 set the view model's activity type to Tests, and ids 1 and 3 set it to Corrections. Id 2
 * switches the detail-level LiveData to DisplayMode.SHORT, and any other id triggers the
 * activity's back-press dispatcher. Every branch reaches the view model or activity through owner,
 * so the listener keeps no state besides the id and the fragment.
 */
package app.zallelia.fence;

import app.fence.DisplayMode;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import net.rensatix.platform.data.models.gpsb.PsGpsbActivityType;
import net.rensatix.platform.viewmodels.gpsb.home.fence.PsGpsbFenceViewModel;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any id outside 0 to 4, negative ones included, falls to the
     * back-press default.
     */
    public final int actionId;
    public final GpsbFenceFragment owner;

    public ActionClickListener(GpsbFenceFragment owner, int i) {
        this.actionId = i;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GpsbFenceFragment gpsbFenceFragment = this.owner;
        switch (this.actionId) {
            case 0:
                GpsbFenceFragment.Companion onboardingCallbacks = GpsbFenceFragment.Companion;
                Intrinsics.checkNotNullParameter(gpsbFenceFragment, "this$0");
                gpsbFenceFragment.getViewModel().setActivityType(PsGpsbActivityType.Tests);
                return;
            case 1:
                GpsbFenceFragment.Companion onboardingCallbacks2 = GpsbFenceFragment.Companion;
                Intrinsics.checkNotNullParameter(gpsbFenceFragment, "this$0");
                gpsbFenceFragment.getViewModel().setActivityType(PsGpsbActivityType.Corrections);
                return;
            case 2:
                GpsbFenceFragment.Companion onboardingCallbacks3 = GpsbFenceFragment.Companion;
                Intrinsics.checkNotNullParameter(gpsbFenceFragment, "this$0");
                PsGpsbFenceViewModel viewModel = gpsbFenceFragment.getViewModel();
                DisplayMode mode = DisplayMode.SHORT;
                MutableLiveData<DisplayMode> detailLevel = viewModel.detailLevel;
                // getValue is null before any value is set, and null never equals SHORT, so the
                // first click in that state publishes.
                DisplayMode current = detailLevel.getValue();
                // Only publish the mode when it actually changes
                if (!(current == mode)) {
                    detailLevel.setValue(mode);
                    return;
                }
                return;
            case 3:
                GpsbFenceFragment.Companion onboardingCallbacks4 = GpsbFenceFragment.Companion;
                Intrinsics.checkNotNullParameter(gpsbFenceFragment, "this$0");
                gpsbFenceFragment.getViewModel().setActivityType(PsGpsbActivityType.Corrections);
                return;
            case 4:
                GpsbFenceFragment.Companion onboardingCallbacks5 = GpsbFenceFragment.Companion;
                Intrinsics.checkNotNullParameter(gpsbFenceFragment, "this$0");
                gpsbFenceFragment.getViewModel().setActivityType(PsGpsbActivityType.Tests);
                return;
            default:
                GpsbFenceFragment.Companion onboardingCallbacks6 = GpsbFenceFragment.Companion;
                Intrinsics.checkNotNullParameter(gpsbFenceFragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                gpsbFenceFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
