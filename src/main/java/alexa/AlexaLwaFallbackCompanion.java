package alexa;

/** Companion of ActAlexaLwaFallback; the screen is opened with a plain intent carrying "alexa_url". */
public final class AlexaLwaFallbackCompanion {
}
