package util;

/**
 * Base of the state PsGpsbHomeViewModel starts its state flow with; fonts.FontHolder.INSTANCE is
 * that first value. It declares no members.
 */
public abstract class FontCallback {
}
