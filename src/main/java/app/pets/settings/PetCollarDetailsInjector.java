package app.pets.settings;

/** Injector of PetCollarDetailsFragment; implemented by the fragment component. */
public interface PetCollarDetailsInjector {
}
