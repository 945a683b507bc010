package app.collar.viewdata;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;

public final class CollarFoundState implements CollarIdState {
    public final PsGpsbPetCollar petCollar;

    /**
     * Carries the collar that was found for this lookup.
     */
    public CollarFoundState(PsGpsbPetCollar psGpsbPetCollar) {
        N3.q_2.l(psGpsbPetCollar, "petCollar");
        this.petCollar = psGpsbPetCollar;
    }
}
