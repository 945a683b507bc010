/*
 * Cradle state holding the loaded thing name, firmware text and friendly name. It overrides
 * neither equals nor hashCode, so instances compare by identity.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;

/** Cradle details screen states. */
public final class CradleLoadedState implements CradleState {

    public final String thingName;

    public final String firmwareVersion;
    public final String friendlyName;

    public CradleLoadedState(String thingName, String firmwareVersion, String friendlyName) {
        Intrinsics.checkNotNullParameter(friendlyName, "friendlyName");
        this.thingName = thingName;
        this.firmwareVersion = firmwareVersion;
        this.friendlyName = friendlyName;
    }

}
