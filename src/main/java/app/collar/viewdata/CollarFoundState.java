/*
 * Collar-id state that carries the found pet collar; the constructor rejects a null collar through
 * the Kotlin parameter check.
 */
package app.collar.viewdata;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import kotlin.jvm.internal.Intrinsics;

public final class CollarFoundState implements CollarIdState {
    public final PsGpsbPetCollar petCollar;

    public CollarFoundState(PsGpsbPetCollar psGpsbPetCollar) {
        Intrinsics.checkNotNullParameter(psGpsbPetCollar, "petCollar");
        this.petCollar = psGpsbPetCollar;
    }
}
