/*
 * A location permission state for a permanently denied permission, with no fields and one shared
 * instance. Equality checks only the type, so any instance equals the shared one, and the hash is
 * a fixed constant that fits that rule.
 */
package app.permissions;

import app.util3.LocationPermissionState;

import org.jetbrains.annotations.NotNull;

public final class DeniedPermanentlyState extends LocationPermissionState {
    @NotNull
    public static final DeniedPermanentlyState instance = new DeniedPermanentlyState();

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        return object instanceof DeniedPermanentlyState;
    }

    @Override
    public int hashCode() {
        return -1988993371;
    }

    @NotNull
    @Override
    public String toString() {
        return "DeniedPermanently";
    }
}
