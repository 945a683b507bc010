package app.zallelia;

/** Hilt entry point of the HiltFragmentBaseTwo fragments: generatedComponent() is cast to it; implemented by app.di.FragmentComponentImpl. */
public interface ChangeCorrectionFragment2Injector {
}
