/*
 * Creates an OnboardingStatusFragment and stores the given view type in a fresh argument Bundle
 * under the key args_view_type. A null view type is stored as null.
 */
package app.scf3.onboarding3;

import kotlin.Pair;

import androidx.core.os.BundleKt;

import app.ui.BaseParcelable;

public final class StatusFragmentFactory {

    public static OnboardingStatusFragment newInstance(BaseParcelable viewType) {
        OnboardingStatusFragment onboardingStatusFragment = new OnboardingStatusFragment();
        Pair arg = new Pair("args_view_type", viewType);
        onboardingStatusFragment.setArguments(BundleKt.bundleOf(arg));

        return onboardingStatusFragment;
    }


}
