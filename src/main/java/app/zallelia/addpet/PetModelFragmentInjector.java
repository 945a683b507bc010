package app.zallelia.addpet;

/** Hilt entry point of PetModelFragment (HiltSupportFragmentBase): generatedComponent() is cast to it; implemented by app.di.FragmentComponentImpl. */
public interface PetModelFragmentInjector {
}
