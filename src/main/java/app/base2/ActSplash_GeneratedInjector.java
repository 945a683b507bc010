package app.base2;

/** Injector of ActSplash; implemented by the activity component. */
public interface ActSplash_GeneratedInjector {
}
