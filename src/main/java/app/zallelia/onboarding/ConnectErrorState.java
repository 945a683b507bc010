package app.zallelia.onboarding;

/** Hilt entry point of ProductListFragment (HiltFragmentBase1): generatedComponent() is cast to it; implemented by app.di.FragmentComponentImpl. */
public interface ConnectErrorState {
}
