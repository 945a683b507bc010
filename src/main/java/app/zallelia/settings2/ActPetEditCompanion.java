package app.zallelia.settings2;

/** Hilt entry point of GpsbBaseUnitSettingsFragment (InjectableFragmentBase): generatedComponent() is cast to it; implemented by app.di.FragmentComponentImpl. */
public interface ActPetEditCompanion {
}
