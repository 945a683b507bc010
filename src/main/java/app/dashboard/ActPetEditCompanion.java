package app.dashboard;

/** Injector of ActSDTSettingsLinkedPet (InjectableActivity's other kinds); implemented by the activity component. */
public interface ActPetEditCompanion {
}
