package app.sdt.onboarding;

/** Injector of BluetoothErrorFragment: HiltSessionActivity casts the fragment component to it during injection. */
public interface CollarIntroCompanion {
}
