package app.sdt.onboarding;

/** Injector of ConnectCollarFragment: the fragment component is cast to it during injection. */
public interface ConnectCollarInjector {
}
