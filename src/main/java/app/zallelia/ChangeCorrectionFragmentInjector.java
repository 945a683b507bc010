package app.zallelia;

/** Hilt entry point of the HiltFragmentBaseOne fragments: generatedComponent() is cast to it; implemented by app.di.FragmentComponentImpl. */
public interface ChangeCorrectionFragmentInjector {
}
