package alexa.linking;

/** Injector of ActAlexaLinkingAccount; implemented by the activity component. */
public interface AlexaLinkingComponent {
}
