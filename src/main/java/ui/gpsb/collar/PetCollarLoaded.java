package ui.gpsb.collar;

import N3.q_2;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;

public final class PetCollarLoaded extends CollarDetailsState {
    public final PsGpsbPetCollar petCollar;

    /**
     * Only the collar is kept; the product is passed to q_2.l but not stored.
     */
    public PetCollarLoaded(PsGpsbProduct psGpsbProduct, PsGpsbPetCollar psGpsbPetCollar) {
        q_2.l(psGpsbProduct, "product");
        q_2.l(psGpsbPetCollar, "petCollar");
        this.petCollar = psGpsbPetCollar;
    }
}
