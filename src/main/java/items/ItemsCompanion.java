package items;

/** Companion of FragTabSettingsViewModel; the view model keeps its constants on itself. */
public final class ItemsCompanion {
}
