package app.meldarel;

/**
 * Hilt's member injector of KeyNotFoundFragment: the fragment component implements it. The
 * fragment has no injected fields, so it declares no methods.
 */
public interface KeyNotFoundFragmentInjector {
}
