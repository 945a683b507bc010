package alexa.linking;

/** Injector of ActAlexaLinkAccountStatus; implemented by the activity component. */
public interface AlexaStatusComponent {
}
