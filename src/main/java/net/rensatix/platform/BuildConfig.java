package net.rensatix.platform;

/**
 * Build constants, written by hand as the Android Gradle plugin would generate them (this build
 * has no such step). DEBUG: this is a development build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "net.rensatix.platform";
}
