package app.settings.ui;

/** Injector of CollarNameFragment; implemented by the fragment component. */
public interface BottomSheetEntryPoint {
}
