package platform;

/** Whether Conscrypt is on the class path. */
public final class ConscryptAvailability {
    public static final boolean isSupported = BouncyCastleAvailability.isPresent("org.conscrypt.Conscrypt");

    private ConscryptAvailability() {
    }
}
