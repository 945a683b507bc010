package app.authentication;

/** Injector of AuthCodeFragment; implemented by the fragment component. */
public interface AuthCodeFragment_GeneratedInjector {
}
