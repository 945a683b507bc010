package app.ui.lte;

/** Injector of LteCollarDetailsFragment; implemented by the fragment component (app.di.FragmentComponentImpl). */
public interface LteCollarDetailsFragment_GeneratedInjector {
}
