/*
 * Looks the provider up once, when the class loads, and keeps the answer; isPresent serves other
 * provider checks too.
 */
package platform;

/** Whether BouncyCastle's JSSE provider is on the class path. */
public final class BouncyCastleAvailability {
    public static final boolean isSupported = isPresent("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider");

    private BouncyCastleAvailability() {
    }

    static boolean isPresent(String className) {
        try {
            // Passing false skips the class's static initialization, and a linkage error counts as
            // absent.
            Class.forName(className, false, BouncyCastleAvailability.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
