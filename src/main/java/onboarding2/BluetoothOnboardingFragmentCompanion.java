package onboarding2;

/** Companion of BluetoothOnboardingFragment (it holds no members the app calls). */
public final class BluetoothOnboardingFragmentCompanion {
}
