package app.ui.lte;

/** Injector of LteCollarsFragment; implemented by the fragment component (app.di.FragmentComponentImpl). */
public interface LteCollarsFragment_GeneratedInjector {
}
