package app.onboarding.steps;

/** Injector of BluetoothEnableFragment; implemented by the fragment component. */
public interface OnboardingFragmentComponent {
}
