/*
 * A location permission state for a permission not yet granted, with no fields. The shared
 * instance is exposed under two field names that hold the same object. Equality compares only the
 * type, and the hash is a fixed constant.
 */
package app.permissions;

import app.util3.LocationPermissionState;

import org.jetbrains.annotations.NotNull;

public final class NotGrantedState extends LocationPermissionState {
    @NotNull
    public static final NotGrantedState instance = new NotGrantedState();
    /** The same singleton under the name the Java callers read. */
    public static final NotGrantedState INSTANCE = instance;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        return object instanceof NotGrantedState;
    }

    @Override
    public int hashCode() {
        return 145504643;
    }

    @NotNull
    @Override
    public String toString() {
        return "NotGranted";
    }
}
