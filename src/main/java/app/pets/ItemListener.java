package app.pets;

/**
 * The host of a settings list; the list's holders hand their item events to it (SdtSettingsFragment).
 */
public interface ItemListener {
}
