package app.authentication;

/** Injector of ActTermsAndConditions; implemented by the activity component. */
public interface TermsComponent {
}
