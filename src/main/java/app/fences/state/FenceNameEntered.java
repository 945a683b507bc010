/*
 * FenceNameState that holds the fence name the user entered. The constructor rejects a null name.
 */
package app.fences.state;

import kotlin.jvm.internal.Intrinsics;

public final class FenceNameEntered implements FenceNameState {
    public final String fenceName;

    public FenceNameEntered(String fenceName) {
        Intrinsics.checkNotNullParameter(fenceName, "fenceName");
        this.fenceName = fenceName;
    }
}
