package app.zallelia;

/** Hilt entry point of the HiltFragmentBaseThree fragments: generatedComponent() is cast to it; implemented by app.di.FragmentComponentImpl. */
public interface UpdatingSettingsFragmentInjector {
}
