/*
 * A fence result with no state: every instance equals every other, so the shared instance can
 * stand for all of them.
 */
package app.geofence;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TooManyPosts implements FenceResult {

    @NonNull
    public static final TooManyPosts instance = new TooManyPosts();


    public TooManyPosts() {
        super();
    }

    public final boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (!(obj instanceof TooManyPosts)) {
                return false;
            }
        }

        return true;
    }

    public final int hashCode() {
        // The hash is fixed, which stays consistent with equals because all instances are equal.
        return -130768907;
    }

    public final String toString() {
        return "TooManyPosts";
    }
}
