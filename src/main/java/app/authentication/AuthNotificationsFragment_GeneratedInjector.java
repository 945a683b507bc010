package app.authentication;

/** Injector of AuthNotificationsFragment; implemented by the fragment component. */
public interface AuthNotificationsFragment_GeneratedInjector {
}
