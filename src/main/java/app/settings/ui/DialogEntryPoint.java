package app.settings.ui;

/** Injector of LinkedPetListFragment; implemented by the fragment component. */
public interface DialogEntryPoint {
}
