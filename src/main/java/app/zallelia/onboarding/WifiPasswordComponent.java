package app.zallelia.onboarding;

/** Hilt entry point of WifiCredentialsFragment (HiltFragmentBase4): generatedComponent() is cast to it; implemented by app.di.FragmentComponentImpl. */
public interface WifiPasswordComponent {
}
