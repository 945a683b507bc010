package app.zallelia.addpet;

/** Hilt entry point of CollarFoundFragment (addpet.HiltFragmentBase): generatedComponent() is cast to it; implemented by app.di.FragmentComponentImpl. */
public interface CollarFoundFragmentInjector {
}
