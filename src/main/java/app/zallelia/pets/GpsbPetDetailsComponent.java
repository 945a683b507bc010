package app.zallelia.pets;

/** Injector of ActGpsbPetDetails; implemented by the activity component. */
public interface GpsbPetDetailsComponent {
}
