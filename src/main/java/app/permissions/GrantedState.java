/*
 * A location permission state for a granted permission, with no fields and one shared instance.
 * Equality compares only the type, and the hash is a fixed constant, so all instances match.
 */
package app.permissions;

import app.util3.LocationPermissionState;

import org.jetbrains.annotations.NotNull;

public final class GrantedState extends LocationPermissionState {
    @NotNull
    public static final GrantedState instance = new GrantedState();

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        return object instanceof GrantedState;
    }

    @Override
    public int hashCode() {
        return -1246860416;
    }

    @NotNull
    @Override
    public String toString() {
        return "Granted";
    }
}
