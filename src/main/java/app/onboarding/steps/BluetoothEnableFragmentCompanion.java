package app.onboarding.steps;

/** Companion of BluetoothEnableFragment; its factory is BluetoothEnableFragment.newInstance(). */
public final class BluetoothEnableFragmentCompanion {
}
