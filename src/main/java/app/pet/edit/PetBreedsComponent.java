package app.pet.edit;

/** Injector of ActPetBreeds; implemented by the activity component. */
public interface PetBreedsComponent {
}
