package app.scf3.onboarding3;

import A6.h_2;

import U6.B_2;

import app.ui.BaseParcelable;

public final class StatusFragmentFactory {

    public static OnboardingStatusFragment newInstance(BaseParcelable viewType) {
        OnboardingStatusFragment onboardingStatusFragment = new OnboardingStatusFragment();
        // Stored under args_view_type in the arguments, so it survives fragment recreation.
        h_2 arg = new h_2("args_view_type", viewType);
        onboardingStatusFragment.setArguments(B_2.b(arg));

        return onboardingStatusFragment;
    }


}
