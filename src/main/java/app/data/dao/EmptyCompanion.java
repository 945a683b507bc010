/*
 * Holds the one shared instance that EmptyCompanionHolder exposes as Companion.
 */
package app.data.dao;

public final class EmptyCompanion {
    public static final EmptyCompanion INSTANCE = new EmptyCompanion();
}
