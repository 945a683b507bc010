/*
 * Holds the one shared instance that DefaultsHolder exposes as its Companion constant.
 */
package app.data.dao;

public final class CompanionDefaults {
    public static final CompanionDefaults INSTANCE = new CompanionDefaults();
}
