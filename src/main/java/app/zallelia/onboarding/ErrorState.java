package app.zallelia.onboarding;

/** Hilt entry point of the HiltFragmentBase2 fragments: generatedComponent() is cast to it; implemented by app.di.FragmentComponentImpl. */
public interface ErrorState {
}
