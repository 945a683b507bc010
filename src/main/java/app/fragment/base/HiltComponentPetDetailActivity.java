package app.fragment.base;

/** Injector of PetsFragment; implemented by the fragment component. */
public interface HiltComponentPetDetailActivity {
}
